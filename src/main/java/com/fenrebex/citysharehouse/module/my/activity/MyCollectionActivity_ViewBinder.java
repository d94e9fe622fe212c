/*
 * Gives ButterKnife a binder for MyCollectionActivity: bind builds a
 * MyCollectionActivity_ViewBinding for target and source and returns it as the Unbinder.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionActivity_ViewBinder implements ViewBinder<MyCollectionActivity> {
  @Override public Unbinder bind(Finder finder, MyCollectionActivity target, Object source) {
    return new MyCollectionActivity_ViewBinding<>(target, finder, source);
  }
}
