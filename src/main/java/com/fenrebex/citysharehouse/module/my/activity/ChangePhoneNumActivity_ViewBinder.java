/*
 * ButterKnife entry point for ChangePhoneNumActivity; each bind call returns a new
 * ChangePhoneNumActivity_ViewBinding for the target and view source.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePhoneNumActivity_ViewBinder implements ViewBinder<ChangePhoneNumActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePhoneNumActivity target, Object source) {
    return new ChangePhoneNumActivity_ViewBinding<>(target, finder, source);
  }
}
