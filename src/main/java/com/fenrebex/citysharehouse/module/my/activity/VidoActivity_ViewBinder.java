/*
 * Butter Knife entry point for VidoActivity: bind creates a VidoActivity_ViewBinding for the
 * target and returns it as the Unbinder.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VidoActivity_ViewBinder implements ViewBinder<VidoActivity> {
  @Override public Unbinder bind(Finder finder, VidoActivity target, Object source) {
    return new VidoActivity_ViewBinding<>(target, finder, source);
  }
}
