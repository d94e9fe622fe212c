/*
 * Binder for OrderDetailsActivity: bind creates an OrderDetailsActivity_ViewBinding for the
 * target, finder and source and returns it as the Unbinder.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailsActivity_ViewBinder implements ViewBinder<OrderDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailsActivity target, Object source) {
    return new OrderDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
