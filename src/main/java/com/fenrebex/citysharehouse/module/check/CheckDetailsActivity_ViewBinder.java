/*
 * Butter Knife hook that binds a CheckDetailsActivity. It builds a
 * CheckDetailsActivity_ViewBinding, which finds views in its constructor, and returns it as the
 * Unbinder.
 */
package com.fenrebex.citysharehouse.module.check;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckDetailsActivity_ViewBinder implements ViewBinder<CheckDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, CheckDetailsActivity target, Object source) {
    return new CheckDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
