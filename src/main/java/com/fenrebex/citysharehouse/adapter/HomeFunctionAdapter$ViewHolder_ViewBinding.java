/*
 * Fills the icon, title and background fields of a HomeFunctionAdapter.ViewHolder from a tile
 * view, then clears them on unbind; the binding keeps the holder only until then.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class HomeFunctionAdapter$ViewHolder_ViewBinding<T extends HomeFunctionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HomeFunctionAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class; the quoted
    // field name goes into the error.
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivTitle = finder.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
    target.layoutBg = finder.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.ivTitle = null;
    target.layoutBg = null;

    this.target = null;
  }
}
