/*
 * Creates SpecialtyActivity_ViewBinding for the given target and source and returns it as the
 * Unbinder that later releases those bindings.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialtyActivity_ViewBinder implements ViewBinder<SpecialtyActivity> {
  @Override
  public Unbinder bind(Finder finder, SpecialtyActivity target, Object source) {
    return new SpecialtyActivity_ViewBinding<>(target, finder, source);
  }
}
