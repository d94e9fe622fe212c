/*
 * Butter Knife entry point for hotelLoginActivity: bind creates a hotelLoginActivity_ViewBinding
 * that attaches the activity's views and returns it as the Unbinder.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class hotelLoginActivity_ViewBinder implements ViewBinder<hotelLoginActivity> {
  @Override public Unbinder bind(Finder finder, hotelLoginActivity target, Object source) {
    return new hotelLoginActivity_ViewBinding<>(target, finder, source);
  }
}
