/*
 * Sets HotelScreenActivity's layout field to the FrameLayout with id content on construction;
 * unbind nulls it and the stored target, so calling unbind twice throws an IllegalStateException.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class HotelScreenActivity_ViewBinding<T extends HotelScreenActivity> implements Unbinder {
  protected T target;

  public HotelScreenActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layout = finder.findRequiredViewAsType(source, R.id.content, "field 'layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;

    this.target = null;
  }
}
