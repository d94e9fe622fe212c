/*
 * Creates the binding that fills an EstimatedAdapter.ViewHolder's fields from source through
 * finder.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EstimatedAdapter$ViewHolder_ViewBinder implements ViewBinder<EstimatedAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, EstimatedAdapter.ViewHolder target, Object source) {
    return new EstimatedAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
