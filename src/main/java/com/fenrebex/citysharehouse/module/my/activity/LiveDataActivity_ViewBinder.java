/*
 * Creates the LiveDataActivity_ViewBinding that Butter Knife uses to attach views to a
 * LiveDataActivity, and returns it as the unbinder.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveDataActivity_ViewBinder implements ViewBinder<LiveDataActivity> {
  @Override
  public Unbinder bind(Finder finder, LiveDataActivity target, Object source) {
    return new LiveDataActivity_ViewBinding<>(target, finder, source);
  }
}
