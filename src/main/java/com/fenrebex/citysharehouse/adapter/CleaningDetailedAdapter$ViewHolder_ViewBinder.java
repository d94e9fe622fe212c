/*
 * Creates the binding that fills a CleaningDetailedAdapter.ViewHolder's seven view fields from a
 * source view and returns it as that holder's Unbinder.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CleaningDetailedAdapter$ViewHolder_ViewBinder implements ViewBinder<CleaningDetailedAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CleaningDetailedAdapter.ViewHolder target, Object source) {
    return new CleaningDetailedAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
