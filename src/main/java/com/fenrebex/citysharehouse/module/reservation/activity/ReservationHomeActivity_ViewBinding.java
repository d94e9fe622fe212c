/*
 * Fills the activity's @BindView fields from the given source and routes clicks on the back layout
 * to the activity's onClick; unbind reverses both. Every lookup is required, so a layout missing
 * one of these ids fails in the constructor instead of leaving a field null.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class ReservationHomeActivity_ViewBinding<T extends ReservationHomeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can detach the click listener even though it also nulls the target's
   * layoutBack field.
   */
  private View layoutBackView;

  public ReservationHomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mainTable = finder.findRequiredViewAsType(source, R.id.main_table, "field 'mainTable'", LinearLayout.class);
    target.layoutContentAframe = finder.findRequiredViewAsType(source, R.id.layout_content_aframe, "field 'layoutContentAframe'", FrameLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = finder.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    layoutBackView = view;
    // The debouncing listener drops repeat clicks that land in the same frame, so a double tap on
    // back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTable = null;
    target.layoutContentAframe = null;
    target.layoutBack = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;

    this.target = null;
  }
}
