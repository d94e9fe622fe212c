/*
 * Fills ZhiBoActivity's zhiboRv and tex fields from the views with ids zhibo_rv and rem in source,
 * and clears them again on unbind.
 */
package com.fenrebex.citysharehouse.module.zhibo;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class ZhiBoActivity_ViewBinding<T extends ZhiBoActivity> implements Unbinder {
  protected T target;

  public ZhiBoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted string names the field in the error raised when the view is missing.
    target.zhiboRv = finder.findRequiredViewAsType(source, R.id.zhibo_rv, "field 'zhiboRv'", RecyclerView.class);
    target.tex = finder.findRequiredViewAsType(source, R.id.rem, "field 'tex'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zhiboRv = null;
    target.tex = null;

    this.target = null;
  }
}
