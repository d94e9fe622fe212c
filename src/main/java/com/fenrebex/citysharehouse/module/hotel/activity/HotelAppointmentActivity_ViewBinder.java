/*
 * Butter Knife entry point for HotelAppointmentActivity: bind returns a new
 * HotelAppointmentActivity_ViewBinding that later releases its views on unbind.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotelAppointmentActivity_ViewBinder implements ViewBinder<HotelAppointmentActivity> {
  @Override
  public Unbinder bind(Finder finder, HotelAppointmentActivity target, Object source) {
    return new HotelAppointmentActivity_ViewBinding<>(target, finder, source);
  }
}
