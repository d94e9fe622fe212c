/*
 * Creates StoreListActivity_ViewBinding for the target and source and returns it as the Unbinder
 * that later releases them.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreListActivity_ViewBinder implements ViewBinder<StoreListActivity> {
  @Override
  public Unbinder bind(Finder finder, StoreListActivity target, Object source) {
    return new StoreListActivity_ViewBinding<>(target, finder, source);
  }
}
