/*
 * Gives ButterKnife a binder for MyBankCardActivity: bind builds a MyBankCardActivity_ViewBinding
 * for target and source and returns it as the Unbinder.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBankCardActivity_ViewBinder implements ViewBinder<MyBankCardActivity> {
  @Override public Unbinder bind(Finder finder, MyBankCardActivity target, Object source) {
    return new MyBankCardActivity_ViewBinding<>(target, finder, source);
  }
}
