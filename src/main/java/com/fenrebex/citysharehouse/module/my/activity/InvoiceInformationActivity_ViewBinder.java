/*
 * Lets ButterKnife bind InvoiceInformationActivity by building an
 * InvoiceInformationActivity_ViewBinding. That binding finds the views and wires the clicks, and
 * is returned as the Unbinder.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceInformationActivity_ViewBinder implements ViewBinder<InvoiceInformationActivity> {
  @Override
  public Unbinder bind(Finder finder, InvoiceInformationActivity target, Object source) {
    return new InvoiceInformationActivity_ViewBinding<>(target, finder, source);
  }
}
