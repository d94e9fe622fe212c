/*
 * Butter Knife entry point for EMailActivity: bind passes target, finder and source to a new
 * EMailActivity_ViewBinding and returns it as the Unbinder.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EMailActivity_ViewBinder implements ViewBinder<EMailActivity> {
  @Override public Unbinder bind(Finder finder, EMailActivity target, Object source) {
    return new EMailActivity_ViewBinding<>(target, finder, source);
  }
}
