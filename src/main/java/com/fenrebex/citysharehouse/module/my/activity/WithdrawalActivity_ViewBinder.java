/*
 * Butter Knife entry point for WithdrawalActivity: bind creates a WithdrawalActivity_ViewBinding
 * that wires the activity's views and returns it as its Unbinder.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawalActivity_ViewBinder implements ViewBinder<WithdrawalActivity> {
  @Override public Unbinder bind(Finder finder, WithdrawalActivity target, Object source) {
    return new WithdrawalActivity_ViewBinding<>(target, finder, source);
  }
}
