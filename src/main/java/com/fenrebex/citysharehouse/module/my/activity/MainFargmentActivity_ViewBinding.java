/*
 * When constructed, looks up the MainFargmentActivity's LinearLayout and FrameLayout by id and
 * stores them on the activity. unbind sets both fields to null and drops the target, so a second
 * call throws.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class MainFargmentActivity_ViewBinding<T extends MainFargmentActivity> implements Unbinder {
  protected T target;

  public MainFargmentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id fails at bind time rather than
    // later at first use.
    target.mainTable = finder.findRequiredViewAsType(source, R.id.main_re, "field 'mainTable'", LinearLayout.class);
    target.layoutContentAframe = finder.findRequiredViewAsType(source, R.id.main_frame, "field 'layoutContentAframe'", FrameLayout.class);
  }

  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTable = null;
    target.layoutContentAframe = null;

    this.target = null;
  }
}
