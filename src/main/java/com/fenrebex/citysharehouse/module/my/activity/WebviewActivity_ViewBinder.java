/*
 * Butter Knife entry point for WebviewActivity: bind builds a WebviewActivity_ViewBinding that
 * attaches the activity's views and hands it back as the Unbinder.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebviewActivity_ViewBinder implements ViewBinder<WebviewActivity> {
  @Override public Unbinder bind(Finder finder, WebviewActivity target, Object source) {
    return new WebviewActivity_ViewBinding<>(target, finder, source);
  }
}
