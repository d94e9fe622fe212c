/*
 * Gives ButterKnife a binder for MyAccountActivity: bind builds a MyAccountActivity_ViewBinding
 * for target and source and returns it as the Unbinder.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAccountActivity_ViewBinder implements ViewBinder<MyAccountActivity> {
  @Override public Unbinder bind(Finder finder, MyAccountActivity target, Object source) {
    return new MyAccountActivity_ViewBinding<>(target, finder, source);
  }
}
