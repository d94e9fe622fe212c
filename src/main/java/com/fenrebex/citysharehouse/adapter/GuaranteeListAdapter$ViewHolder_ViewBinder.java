/*
 * Connects ButterKnife's binding lookup to GuaranteeListAdapter.ViewHolder: bind passes the holder
 * and source to a new binding object, which fills the holder's fields immediately.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuaranteeListAdapter$ViewHolder_ViewBinder implements ViewBinder<GuaranteeListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GuaranteeListAdapter.ViewHolder target, Object source) {
    return new GuaranteeListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
