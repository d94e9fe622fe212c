/*
 * Gives ButterKnife a ViewBinder for PaidAdapter.ViewHolder, where bind returns a binding object
 * that fills the holder's view fields from source.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaidAdapter$ViewHolder_ViewBinder
    implements ViewBinder<PaidAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PaidAdapter.ViewHolder target, Object source) {
    return new PaidAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
