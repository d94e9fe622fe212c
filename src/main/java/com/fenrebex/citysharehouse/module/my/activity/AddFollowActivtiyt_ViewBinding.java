/*
 * Fills AddFollowActivtiyt's three view fields from the layout when constructed and clears them
 * again in unbind. It attaches no click listener, because that screen sets its own listener in
 * initData.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class AddFollowActivtiyt_ViewBinding<T extends AddFollowActivtiyt> implements Unbinder {
  protected T target;

  public AddFollowActivtiyt_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.edXm = finder.findRequiredViewAsType(source, R.id.add_xm, "field 'edXm'", EditText.class);
    target.edSfz = finder.findRequiredViewAsType(source, R.id.add_sfz, "field 'edSfz'", EditText.class);
    target.texAdd = finder.findRequiredViewAsType(source, R.id.add, "field 'texAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edXm = null;
    target.edSfz = null;
    target.texAdd = null;

    this.target = null;
  }
}
