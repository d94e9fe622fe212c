/*
 * Creates the MyManage binding for a view source and returns it as the Unbinder that later
 * releases those views.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyManage_ViewBinder implements ViewBinder<MyManage> {
  @Override public Unbinder bind(Finder finder, MyManage target, Object source) {
    return new MyManage_ViewBinding<>(target, finder, source);
  }
}
