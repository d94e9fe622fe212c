/*
 * Lets Butter Knife bind a LiveActivity by creating a LiveActivity_ViewBinding for the given
 * target and view source.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveActivity_ViewBinder implements ViewBinder<LiveActivity> {
  @Override
  public Unbinder bind(Finder finder, LiveActivity target, Object source) {
    return new LiveActivity_ViewBinding<>(target, finder, source);
  }
}
