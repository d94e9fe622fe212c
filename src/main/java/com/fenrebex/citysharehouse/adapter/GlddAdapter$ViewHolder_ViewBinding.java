/*
 * Fills the four TextView fields of a GlddAdapter.ViewHolder from its item view, then clears them
 * again on unbind; the binding keeps the holder only until then.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class GlddAdapter$ViewHolder_ViewBinding<T extends GlddAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GlddAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view found is not a TextView,
    // and the quoted field name goes into that error.
    target.texRez = finder.findRequiredViewAsType(source, R.id.gl_rzr, "field 'texRez'", TextView.class);
    target.texRylx = finder.findRequiredViewAsType(source, R.id.gl_rylx, "field 'texRylx'", TextView.class);
    target.texZt = finder.findRequiredViewAsType(source, R.id.gl_zt, "field 'texZt'", TextView.class);
    target.texJg = finder.findRequiredViewAsType(source, R.id.gl_jg, "field 'texJg'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.texRez = null;
    target.texRylx = null;
    target.texZt = null;
    target.texJg = null;

    this.target = null;
  }
}
