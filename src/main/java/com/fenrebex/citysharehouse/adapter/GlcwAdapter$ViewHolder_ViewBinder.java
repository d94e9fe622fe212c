/*
 * Creates the binding that fills a GlcwAdapter.ViewHolder's fields from source through finder.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GlcwAdapter$ViewHolder_ViewBinder implements ViewBinder<GlcwAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, GlcwAdapter.ViewHolder target, Object source) {
    return new GlcwAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
