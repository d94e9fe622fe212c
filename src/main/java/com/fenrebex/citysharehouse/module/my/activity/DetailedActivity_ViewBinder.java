/*
 * Butter Knife entry point for DetailedActivity: bind creates a DetailedActivity_ViewBinding that
 * fills the activity's view fields from source and returns it as the Unbinder.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailedActivity_ViewBinder implements ViewBinder<DetailedActivity> {
  @Override public Unbinder bind(Finder finder, DetailedActivity target, Object source) {
    return new DetailedActivity_ViewBinding<>(target, finder, source);
  }
}
