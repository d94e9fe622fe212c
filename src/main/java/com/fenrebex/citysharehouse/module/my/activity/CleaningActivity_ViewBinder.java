/*
 * ButterKnife entry point for CleaningActivity; each bind call creates a new
 * CleaningActivity_ViewBinding for the target and view source.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CleaningActivity_ViewBinder implements ViewBinder<CleaningActivity> {
  @Override
  public Unbinder bind(Finder finder, CleaningActivity target, Object source) {
    return new CleaningActivity_ViewBinding<>(target, finder, source);
  }
}
