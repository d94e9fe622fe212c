/*
 * Creates the binding that fills a CheckListAdapter.ViewHolderHotel's view fields from a source
 * view and returns it as that holder's Unbinder.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckListAdapter$ViewHolderHotel_ViewBinder implements ViewBinder<CheckListAdapter.ViewHolderHotel> {
  @Override
  public Unbinder bind(Finder finder, CheckListAdapter.ViewHolderHotel target, Object source) {
    return new CheckListAdapter$ViewHolderHotel_ViewBinding<>(target, finder, source);
  }
}
