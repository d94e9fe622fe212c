/*
 * Entry point the binding library calls to bind a ReservationHomeActivity; it builds
 * ReservationHomeActivity_ViewBinding, whose Unbinder later releases those views.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReservationHomeActivity_ViewBinder implements ViewBinder<ReservationHomeActivity> {
  @Override
  public Unbinder bind(Finder finder, ReservationHomeActivity target, Object source) {
    return new ReservationHomeActivity_ViewBinding<>(target, finder, source);
  }
}
