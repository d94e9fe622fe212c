/*
 * Connects ButterKnife's binding lookup to HomeFunctionAdapter.ViewHolder: bind passes the holder
 * and source to a new binding object, which fills the holder's fields immediately.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFunctionAdapter$ViewHolder_ViewBinder implements ViewBinder<HomeFunctionAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeFunctionAdapter.ViewHolder target, Object source) {
    return new HomeFunctionAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
