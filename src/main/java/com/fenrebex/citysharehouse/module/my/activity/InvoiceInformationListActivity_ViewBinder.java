/*
 * Lets ButterKnife bind InvoiceInformationListActivity by constructing an
 * InvoiceInformationListActivity_ViewBinding from the target, finder and source, and returning it
 * as the Unbinder that releases the bindings.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceInformationListActivity_ViewBinder implements ViewBinder<InvoiceInformationListActivity> {
  @Override
  public Unbinder bind(Finder finder, InvoiceInformationListActivity target, Object source) {
    return new InvoiceInformationListActivity_ViewBinding<>(target, finder, source);
  }
}
