/*
 * Lets ButterKnife bind HotelGlActivity by constructing a HotelGlActivity_ViewBinding, whose
 * constructor finds the views and which is returned as the Unbinder.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotelGlActivity_ViewBinder implements ViewBinder<HotelGlActivity> {
  @Override
  public Unbinder bind(Finder finder, HotelGlActivity target, Object source) {
    return new HotelGlActivity_ViewBinding<>(target, finder, source);
  }
}
