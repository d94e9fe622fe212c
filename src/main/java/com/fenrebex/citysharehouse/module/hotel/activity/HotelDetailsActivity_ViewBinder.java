/*
 * Butter Knife entry point for HotelDetailsActivity: bind creates a
 * HotelDetailsActivity_ViewBinding for the target and source and returns it as its Unbinder.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotelDetailsActivity_ViewBinder implements ViewBinder<HotelDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, HotelDetailsActivity target, Object source) {
    return new HotelDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
