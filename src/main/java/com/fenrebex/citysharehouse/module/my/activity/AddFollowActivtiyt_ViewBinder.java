/*
 * ButterKnife entry point for AddFollowActivtiyt; every bind call wraps the target and view source
 * in a new AddFollowActivtiyt_ViewBinding.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddFollowActivtiyt_ViewBinder implements ViewBinder<AddFollowActivtiyt> {
  @Override
  public Unbinder bind(Finder finder, AddFollowActivtiyt target, Object source) {
    return new AddFollowActivtiyt_ViewBinding<>(target, finder, source);
  }
}
