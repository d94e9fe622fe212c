/*
 * ButterKnife binder for HouseAdapter.ViewHolderHouse: bind passes the finder, holder and source
 * to a new HouseAdapter$ViewHolderHouse_ViewBinding, whose constructor does the view lookups.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HouseAdapter$ViewHolderHouse_ViewBinder implements ViewBinder<HouseAdapter.ViewHolderHouse> {
  @Override
  public Unbinder bind(Finder finder, HouseAdapter.ViewHolderHouse target, Object source) {
    return new HouseAdapter$ViewHolderHouse_ViewBinding<>(target, finder, source);
  }
}
