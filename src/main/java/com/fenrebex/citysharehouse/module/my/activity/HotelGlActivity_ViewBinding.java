/*
 * When constructed, it fills HotelGlActivity's mainTable and layoutContentAframe from the layout,
 * and unbind sets both back to null. Binding has to happen before initData reads mainTable. unbind
 * works once: a second call finds target null and throws IllegalStateException.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class HotelGlActivity_ViewBinding<T extends HotelGlActivity> implements Unbinder {
  protected T target;

  public HotelGlActivity_ViewBinding(T target, Finder finder, Object source) {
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
