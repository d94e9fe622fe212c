/*
 * Creates the ReservationActivity binding on bind, returning it as the Unbinder that later clears
 * the two bound fields.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReservationActivity_ViewBinder implements ViewBinder<ReservationActivity> {
  @Override
  public Unbinder bind(Finder finder, ReservationActivity target, Object source) {
    return new ReservationActivity_ViewBinding<>(target, finder, source);
  }
}
