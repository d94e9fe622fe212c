/*
 * Creates the view binding for a HotelScreenActivity and returns it as the Unbinder the caller
 * keeps so it can release the bindings later.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotelScreenActivity_ViewBinder implements ViewBinder<HotelScreenActivity> {
  @Override
  public Unbinder bind(Finder finder, HotelScreenActivity target, Object source) {
    return new HotelScreenActivity_ViewBinding<>(target, finder, source);
  }
}
