/*
 * Butter Knife hook for CheckSingleDetailsActivity. Each bind call creates a new
 * CheckSingleDetailsActivity_ViewBinding, which binds views in its constructor, and returns it for
 * later unbinding.
 */
package com.fenrebex.citysharehouse.module.check;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckSingleDetailsActivity_ViewBinder implements ViewBinder<CheckSingleDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, CheckSingleDetailsActivity target, Object source) {
    return new CheckSingleDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
