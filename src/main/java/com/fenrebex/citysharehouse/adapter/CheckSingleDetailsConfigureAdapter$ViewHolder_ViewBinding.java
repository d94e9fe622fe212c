package com.fenrebex.citysharehouse.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

/**
 * Fills the ViewHolder fields from the facility cell view and clears them again on unbind.
 */
public class CheckSingleDetailsConfigureAdapter$ViewHolder_ViewBinding<T extends CheckSingleDetailsConfigureAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public CheckSingleDetailsConfigureAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;

    this.target = null;
  }
}
