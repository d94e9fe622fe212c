/*
 * Fills DetailedActivity's mainTable and layoutContentAframe from source when constructed, and
 * nulls them again in unbind. findRequiredViewAsType fails when an id is missing or has the wrong
 * view type, so the layout must contain both ids.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class DetailedActivity_ViewBinding<T extends DetailedActivity> implements Unbinder {
  protected T target;

  public DetailedActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mainTable = finder.findRequiredViewAsType(source, R.id.main_table, "field 'mainTable'", LinearLayout.class);
    target.layoutContentAframe = finder.findRequiredViewAsType(source, R.id.layout_content_aframe, "field 'layoutContentAframe'", FrameLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws because target was cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTable = null;
    target.layoutContentAframe = null;

    this.target = null;
  }
}
