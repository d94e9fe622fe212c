/*
 * Creates the binding that attaches HotelScreenFragment's views, passing the target, finder and
 * source straight to its constructor.
 */
package com.fenrebex.citysharehouse.module.hotel.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotelScreenFragment_ViewBinder implements ViewBinder<HotelScreenFragment> {
  @Override
  public Unbinder bind(Finder finder, HotelScreenFragment target, Object source) {
    return new HotelScreenFragment_ViewBinding<>(target, finder, source);
  }
}
