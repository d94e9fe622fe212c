/*
 * Butter Knife calls this to bind a VideoPlayActivity; it creates the binding that fills the
 * activity's view fields.
 */
package com.fenrebex.citysharehouse.module.check;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoPlayActivity_ViewBinder implements ViewBinder<VideoPlayActivity> {
  @Override
  public Unbinder bind(Finder finder, VideoPlayActivity target, Object source) {
    return new VideoPlayActivity_ViewBinding<>(target, finder, source);
  }
}
