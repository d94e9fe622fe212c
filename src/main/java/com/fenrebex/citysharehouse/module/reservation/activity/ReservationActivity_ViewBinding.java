/*
 * Fills ReservationActivity's mainTable and layoutContentAframe from source and sets no click
 * listeners. unbind nulls both fields and then target, so a second unbind throws
 * IllegalStateException. The activity's initData uses mainTable, so that field must be set before
 * initData runs.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class ReservationActivity_ViewBinding<T extends ReservationActivity> implements Unbinder {
  protected T target;

  public ReservationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mainTable = finder.findRequiredViewAsType(source, R.id.main_table, "field 'mainTable'", LinearLayout.class);
    target.layoutContentAframe = finder.findRequiredViewAsType(source, R.id.layout_content_aframe, "field 'layoutContentAframe'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mainTable = null;
    target.layoutContentAframe = null;

    this.target = null;
  }
}
