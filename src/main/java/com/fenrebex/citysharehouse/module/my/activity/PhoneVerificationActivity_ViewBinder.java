package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder that creates the view binding for PhoneVerificationActivity.
 */
public final class PhoneVerificationActivity_ViewBinder implements ViewBinder<PhoneVerificationActivity> {
  /**
   * Returns the binding. Calling unbind on it releases the views and the click listeners.
   */
  @Override
  public Unbinder bind(Finder finder, PhoneVerificationActivity target, Object source) {
    return new PhoneVerificationActivity_ViewBinding<>(target, finder, source);
  }
}
