/*
 * Connects ButterKnife's binding lookup to GuaranteeDetailedAdapter.ViewHolder: bind passes the
 * holder and source to a new binding object, which fills the holder's fields immediately.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuaranteeDetailedAdapter$ViewHolder_ViewBinder implements ViewBinder<GuaranteeDetailedAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GuaranteeDetailedAdapter.ViewHolder target, Object source) {
    return new GuaranteeDetailedAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
