/*
 * Binds a CleaningDetailedAdapter.ViewHolder's icon, its address, type, total and status texts,
 * its content layout and its time view through id lookups in the source view; unbind nulls each
 * one.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class CleaningDetailedAdapter$ViewHolder_ViewBinding<T extends CleaningDetailedAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public CleaningDetailedAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed, so the bound layout must supply all seven ids with
    // matching view classes or binding fails.
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.totalMoney = finder.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.mStatus = finder.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because the first unbind cleared target, a second unbind throws an IllegalStateException
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.address = null;
    target.type = null;
    target.totalMoney = null;
    target.mStatus = null;
    target.layoutContent = null;
    target.time = null;

    this.target = null;
  }
}
