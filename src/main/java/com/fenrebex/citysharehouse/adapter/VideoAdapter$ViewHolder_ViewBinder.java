/*
 * Generated ButterKnife binder that wires a VideoAdapter.ViewHolder by handing it to a new
 * ViewBinding, which does the actual view lookups.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoAdapter$ViewHolder_ViewBinder implements ViewBinder<VideoAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, VideoAdapter.ViewHolder target, Object source) {
    return new VideoAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
