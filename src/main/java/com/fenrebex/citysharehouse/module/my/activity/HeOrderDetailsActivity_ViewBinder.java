/*
 * Lets Butter Knife bind HeOrderDetailsActivity by creating a HeOrderDetailsActivity_ViewBinding
 * for the target, returned as the Unbinder that later clears the bindings.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeOrderDetailsActivity_ViewBinder implements ViewBinder<HeOrderDetailsActivity> {
  @Override public Unbinder bind(Finder finder, HeOrderDetailsActivity target, Object source) {
    return new HeOrderDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
