/*
 * Butter Knife entry point for HotelActivity: bind returns a new HotelActivity_ViewBinding, whose
 * unbind later releases the bound views.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotelActivity_ViewBinder implements ViewBinder<HotelActivity> {
  @Override
  public Unbinder bind(Finder finder, HotelActivity target, Object source) {
    return new HotelActivity_ViewBinding<>(target, finder, source);
  }
}
