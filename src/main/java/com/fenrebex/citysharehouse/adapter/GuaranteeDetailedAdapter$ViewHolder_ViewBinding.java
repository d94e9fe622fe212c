/*
 * Fills the six view fields of a GuaranteeDetailedAdapter.ViewHolder from a row view, then clears
 * them on unbind. The binding keeps the holder only until unbind runs, and each field's view type
 * is checked as it is found.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class GuaranteeDetailedAdapter$ViewHolder_ViewBinding<T extends GuaranteeDetailedAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GuaranteeDetailedAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or the view has a different class.
    // The quoted field name goes into that error, so a layout change that drops or retypes a view
    // fails right here.
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.cellAddress = finder.findRequiredViewAsType(source, R.id.cell_address, "field 'cellAddress'", TextView.class);
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.mStatus = finder.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so any later call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.cellAddress = null;
    target.type = null;
    target.mStatus = null;
    target.layoutContent = null;
    target.time = null;

    this.target = null;
  }
}
