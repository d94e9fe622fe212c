/*
 * Fills GLListAdapter.ViewHolder's five TextViews from the views with ids gl_rzr, gl_rylx, gl_zt,
 * gl_jg and time; unbind sets them back to null.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class GLListAdapter$ViewHolder_ViewBinding<T extends GLListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GLListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws when the view is absent or not a TextView, so the layout must contain all
    // five ids.
    target.texRez = finder.findRequiredViewAsType(source, R.id.gl_rzr, "field 'texRez'", TextView.class);
    target.texRylx = finder.findRequiredViewAsType(source, R.id.gl_rylx, "field 'texRylx'", TextView.class);
    target.texZt = finder.findRequiredViewAsType(source, R.id.gl_zt, "field 'texZt'", TextView.class);
    target.texJg = finder.findRequiredViewAsType(source, R.id.gl_jg, "field 'texJg'", TextView.class);
    target.texTime = finder.findRequiredViewAsType(source, R.id.time, "field 'texTime'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.texRez = null;
    target.texRylx = null;
    target.texZt = null;
    target.texJg = null;
    target.texTime = null;

    this.target = null;
  }
}
