/*
 * Creates the LiveActivity binding for a target and view source and returns it as the Unbinder
 * that releases those views.
 */
package com.fenrebex.citysharehouse.module.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveActivity_ViewBinder implements ViewBinder<LiveActivity> {
  @Override
  public Unbinder bind(Finder finder, LiveActivity target, Object source) {
    return new LiveActivity_ViewBinding<>(target, finder, source);
  }
}
