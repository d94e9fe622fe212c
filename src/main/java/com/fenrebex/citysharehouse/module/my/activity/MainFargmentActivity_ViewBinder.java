/*
 * Hands Butter Knife a MainFargmentActivity_ViewBinding for the target activity; its unbind later
 * releases the bound layout fields.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainFargmentActivity_ViewBinder implements ViewBinder<MainFargmentActivity> {
  @Override
  public Unbinder bind(Finder finder, MainFargmentActivity target, Object source) {
    return new MainFargmentActivity_ViewBinding<>(target, finder, source);
  }
}
