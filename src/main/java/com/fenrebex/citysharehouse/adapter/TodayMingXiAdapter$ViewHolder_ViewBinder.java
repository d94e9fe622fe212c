/*
 * Gives ButterKnife a ViewBinder for TodayMingXiAdapter.ViewHolder, where bind returns a binding
 * object that fills the holder's four text views from source.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TodayMingXiAdapter$ViewHolder_ViewBinder
    implements ViewBinder<TodayMingXiAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TodayMingXiAdapter.ViewHolder target, Object source) {
    return new TodayMingXiAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
