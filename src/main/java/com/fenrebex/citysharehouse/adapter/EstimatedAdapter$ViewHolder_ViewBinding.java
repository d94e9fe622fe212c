/*
 * Looks up tv_title and iv_gou in source and assigns them to the holder's two fields; unbind
 * clears them again.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class EstimatedAdapter$ViewHolder_ViewBinding<T extends EstimatedAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public EstimatedAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or not of the given type.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivGou = finder.findRequiredViewAsType(source, R.id.iv_gou, "field 'ivGou'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivGou = null;

    this.target = null;
  }
}
