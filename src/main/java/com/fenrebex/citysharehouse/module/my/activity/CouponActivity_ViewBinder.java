/*
 * Binds a CouponActivity by returning a new CouponActivity_ViewBinding, which looks up its views
 * right away.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponActivity_ViewBinder implements ViewBinder<CouponActivity> {
  @Override
  public Unbinder bind(Finder finder, CouponActivity target, Object source) {
    return new CouponActivity_ViewBinding<>(target, finder, source);
  }
}
