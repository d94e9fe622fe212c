/*
 * Gives ButterKnife a ViewBinder for UnpaidAdapter.ViewHolder, where bind returns a binding object
 * that fills the holder's fields from source.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnpaidAdapter$ViewHolder_ViewBinder
    implements ViewBinder<UnpaidAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, UnpaidAdapter.ViewHolder target, Object source) {
    return new UnpaidAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
