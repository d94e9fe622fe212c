/*
 * Fills the six view fields of a GuaranteeListAdapter.ViewHolder from a row view, then clears them
 * on unbind. The binding keeps the holder only until unbind runs, and each field's view class is
 * checked as it is found.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class GuaranteeListAdapter$ViewHolder_ViewBinding<T extends GuaranteeListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GuaranteeListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or the view has a different class.
    // The quoted field name goes into that error, so a layout missing any of these ids fails as
    // soon as a row is bound.
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.cellAddress = finder.findRequiredViewAsType(source, R.id.cell_address, "field 'cellAddress'", TextView.class);
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.totalMoney = finder.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.tvNext = finder.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so any later call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.cellAddress = null;
    target.type = null;
    target.totalMoney = null;
    target.tvNext = null;
    target.layoutContent = null;

    this.target = null;
  }
}
