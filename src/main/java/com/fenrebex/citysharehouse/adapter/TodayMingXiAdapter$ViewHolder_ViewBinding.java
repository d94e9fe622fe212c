/*
 * Fills and clears the four text fields of a TodayMingXiAdapter row holder. The constructor finds
 * each view by id in source and stores it on the target. unbind nulls them and drops the target,
 * so it works once.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class TodayMingXiAdapter$ViewHolder_ViewBinding<T extends TodayMingXiAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TodayMingXiAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.todaymingxiName = finder.findRequiredViewAsType(source, R.id.todaymingxi_name, "field 'todaymingxiName'", TextView.class);
    target.todaymingxiTime = finder.findRequiredViewAsType(source, R.id.todaymingxi_time, "field 'todaymingxiTime'", TextView.class);
    target.todaymingxiPrice = finder.findRequiredViewAsType(source, R.id.todaymingxi_price, "field 'todaymingxiPrice'", TextView.class);
    // The field texXtsj is read from the to_xtsj id, which does not match the field's name.
    target.texXtsj = finder.findRequiredViewAsType(source, R.id.to_xtsj, "field 'texXtsj'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.todaymingxiName = null;
    target.todaymingxiTime = null;
    target.todaymingxiPrice = null;
    target.texXtsj = null;

    this.target = null;
  }
}
