/*
 * Butter Knife entry point for HotelCommentActivity: bind returns a new
 * HotelCommentActivity_ViewBinding, which clears the three bound fields on unbind.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotelCommentActivity_ViewBinder implements ViewBinder<HotelCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, HotelCommentActivity target, Object source) {
    return new HotelCommentActivity_ViewBinding<>(target, finder, source);
  }
}
