/*
 * Generated ButterKnife binder that wires a XiaoquListAdapter.ViewHolderHotel by creating its
 * ViewBinding, which looks up every annotated view.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XiaoquListAdapter$ViewHolderHotel_ViewBinder implements ViewBinder<XiaoquListAdapter.ViewHolderHotel> {
  @Override
  public Unbinder bind(Finder finder, XiaoquListAdapter.ViewHolderHotel target, Object source) {
    return new XiaoquListAdapter$ViewHolderHotel_ViewBinding<>(target, finder, source);
  }
}
