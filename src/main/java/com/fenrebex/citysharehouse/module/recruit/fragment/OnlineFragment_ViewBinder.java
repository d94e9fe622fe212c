/*
 * Butter Knife entry point that binds an OnlineFragment by creating an OnlineFragment_ViewBinding.
 */
package com.fenrebex.citysharehouse.module.recruit.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OnlineFragment_ViewBinder implements ViewBinder<OnlineFragment> {
  @Override
  public Unbinder bind(Finder finder, OnlineFragment target, Object source) {
    return new OnlineFragment_ViewBinding<>(target, finder, source);
  }
}
