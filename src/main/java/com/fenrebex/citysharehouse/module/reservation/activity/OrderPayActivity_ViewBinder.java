/*
 * Creates the OrderPayActivity binding on bind; the returned Unbinder is what later clears those
 * views and listeners.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderPayActivity_ViewBinder implements ViewBinder<OrderPayActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderPayActivity target, Object source) {
    return new OrderPayActivity_ViewBinding<>(target, finder, source);
  }
}
