/*
 * Butter Knife entry point for EstimatedActivity: bind creates an EstimatedActivity_ViewBinding
 * that fills the activity's views and returns it as the Unbinder.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EstimatedActivity_ViewBinder implements ViewBinder<EstimatedActivity> {
  @Override public Unbinder bind(Finder finder, EstimatedActivity target, Object source) {
    return new EstimatedActivity_ViewBinding<>(target, finder, source);
  }
}
