/*
 * Butter Knife entry point that binds a CouponChoseActivity by creating a
 * CouponChoseActivity_ViewBinding, which is also the Unbinder it returns.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponChoseActivity_ViewBinder implements ViewBinder<CouponChoseActivity> {
  @Override public Unbinder bind(Finder finder, CouponChoseActivity target, Object source) {
    return new CouponChoseActivity_ViewBinding<>(target, finder, source);
  }
}
