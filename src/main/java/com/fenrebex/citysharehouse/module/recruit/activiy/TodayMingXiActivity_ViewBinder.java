/*
 * Butter Knife entry point for TodayMingXiActivity: bind creates a TodayMingXiActivity_ViewBinding
 * that fills the activity's view fields from the given source.
 */
package com.fenrebex.citysharehouse.module.recruit.activiy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class TodayMingXiActivity_ViewBinder implements ViewBinder<TodayMingXiActivity> {
  @Override
  public Unbinder bind(Finder finder, TodayMingXiActivity target, Object source) {
    return new TodayMingXiActivity_ViewBinding<>(target, finder, source);
  }
}
