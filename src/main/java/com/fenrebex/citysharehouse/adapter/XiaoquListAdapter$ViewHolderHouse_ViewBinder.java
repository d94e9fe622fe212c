/*
 * Generated ButterKnife binder that wires a XiaoquListAdapter.ViewHolderHouse by creating its
 * ViewBinding, which performs all the view lookups.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XiaoquListAdapter$ViewHolderHouse_ViewBinder implements ViewBinder<XiaoquListAdapter.ViewHolderHouse> {
  @Override
  public Unbinder bind(Finder finder, XiaoquListAdapter.ViewHolderHouse target, Object source) {
    return new XiaoquListAdapter$ViewHolderHouse_ViewBinding<>(target, finder, source);
  }
}
