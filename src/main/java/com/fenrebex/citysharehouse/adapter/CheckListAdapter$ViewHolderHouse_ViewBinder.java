/*
 * Creates the binding that fills a CheckListAdapter.ViewHolderHouse's view fields from a source
 * view and hands it back as that holder's Unbinder.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckListAdapter$ViewHolderHouse_ViewBinder implements ViewBinder<CheckListAdapter.ViewHolderHouse> {
  @Override
  public Unbinder bind(Finder finder, CheckListAdapter.ViewHolderHouse target, Object source) {
    return new CheckListAdapter$ViewHolderHouse_ViewBinding<>(target, finder, source);
  }
}
