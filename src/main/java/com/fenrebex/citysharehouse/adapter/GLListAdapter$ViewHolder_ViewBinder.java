/*
 * Creates the binding that fills a GLListAdapter.ViewHolder's fields from source through finder.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GLListAdapter$ViewHolder_ViewBinder implements ViewBinder<GLListAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, GLListAdapter.ViewHolder target, Object source) {
    return new GLListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
