/*
 * ButterKnife binder for InvoiceInformationListAdapter.ViewHolder: bind passes the finder, holder
 * and source to a new ViewHolder_ViewBinding, which looks up the views and serves as the Unbinder.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceInformationListAdapter$ViewHolder_ViewBinder implements ViewBinder<InvoiceInformationListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, InvoiceInformationListAdapter.ViewHolder target, Object source) {
    return new InvoiceInformationListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
