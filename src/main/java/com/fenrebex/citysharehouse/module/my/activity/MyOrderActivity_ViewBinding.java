/*
 * Binds the tab row and content frame fields to views found by id in source, and fails if either
 * view is missing or has another type. unbind clears both fields and the target, and throws if
 * called again after that.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  public MyOrderActivity_ViewBinding(T target, Finder finder, Object source) {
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
