/*
 * Lets ButterKnife bind HotelListFragment's views by handing each bind call to a new
 * HotelListFragment_ViewBinding built from target, finder and source.
 */
package com.fenrebex.citysharehouse.module.hotel.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotelListFragment_ViewBinder implements ViewBinder<HotelListFragment> {
  @Override public Unbinder bind(Finder finder, HotelListFragment target, Object source) {
    return new HotelListFragment_ViewBinding<>(target, finder, source);
  }
}
