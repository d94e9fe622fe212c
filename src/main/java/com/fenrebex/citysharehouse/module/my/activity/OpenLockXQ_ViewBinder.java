/*
 * Supplies ButterKnife with a factory that binds an OpenLockXQ target by building an
 * OpenLockXQ_ViewBinding from the given finder and source.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpenLockXQ_ViewBinder implements ViewBinder<OpenLockXQ> {
  @Override
  public Unbinder bind(Finder finder, OpenLockXQ target, Object source) {
    return new OpenLockXQ_ViewBinding<>(target, finder, source);
  }
}
