/*
 * Binds a DepositActivity by returning a DepositActivity_ViewBinding that looks up its views and
 * attaches the click listeners.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DepositActivity_ViewBinder implements ViewBinder<DepositActivity> {
  @Override
  public Unbinder bind(Finder finder, DepositActivity target, Object source) {
    return new DepositActivity_ViewBinding<>(target, finder, source);
  }
}
