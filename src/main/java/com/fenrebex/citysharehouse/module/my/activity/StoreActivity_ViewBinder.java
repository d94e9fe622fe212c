/*
 * Creates StoreActivity_ViewBinding for the target and source and returns it as the Unbinder that
 * releases them.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreActivity_ViewBinder implements ViewBinder<StoreActivity> {
  @Override
  public Unbinder bind(Finder finder, StoreActivity target, Object source) {
    return new StoreActivity_ViewBinding<>(target, finder, source);
  }
}
