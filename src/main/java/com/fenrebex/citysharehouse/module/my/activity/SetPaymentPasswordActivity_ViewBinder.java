/*
 * Creates SetPaymentPasswordActivity_ViewBinding, whose constructor binds the views at once, and
 * returns it as the Unbinder for later release.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetPaymentPasswordActivity_ViewBinder implements ViewBinder<SetPaymentPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, SetPaymentPasswordActivity target, Object source) {
    return new SetPaymentPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
