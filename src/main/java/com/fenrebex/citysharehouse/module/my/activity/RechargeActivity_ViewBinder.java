package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder that creates the view binding for RechargeActivity.
 */
public final class RechargeActivity_ViewBinder implements ViewBinder<RechargeActivity> {
  /**
   * Creates the binding. Calling unbind on it clears edMoney and tvUp.
   */
  @Override
  public Unbinder bind(Finder finder, RechargeActivity target, Object source) {
    return new RechargeActivity_ViewBinding<>(target, finder, source);
  }
}
