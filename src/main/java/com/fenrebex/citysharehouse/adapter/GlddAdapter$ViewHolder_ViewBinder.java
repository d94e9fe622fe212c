/*
 * Connects ButterKnife's binding lookup to GlddAdapter.ViewHolder: bind passes the holder and its
 * view source to a new GlddAdapter$ViewHolder_ViewBinding, which fills the fields at once.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GlddAdapter$ViewHolder_ViewBinder implements ViewBinder<GlddAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GlddAdapter.ViewHolder target, Object source) {
    return new GlddAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
