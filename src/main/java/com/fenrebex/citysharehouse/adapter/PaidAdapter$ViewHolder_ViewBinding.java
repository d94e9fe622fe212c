/*
 * Fills and later clears the view fields of a PaidAdapter row holder. The constructor finds eight
 * views by id in source and stores each on the target. unbind sets them all back to null and drops
 * the target, so a second unbind throws.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class PaidAdapter$ViewHolder_ViewBinding<T extends PaidAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PaidAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class,
    // and the quoted text names the field in that failure.
    target.mImage = finder.findRequiredViewAsType(source, R.id.m_image, "field 'mImage'", ImageView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.mType = finder.findRequiredViewAsType(source, R.id.m_type, "field 'mType'", TextView.class);
    target.breakfast = finder.findRequiredViewAsType(source, R.id.breakfast, "field 'breakfast'", TextView.class);
    target.otherOrder = finder.findRequiredViewAsType(source, R.id.other_order, "field 'otherOrder'", TextView.class);
    target.totalMoney = finder.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.returnMoney = finder.findRequiredViewAsType(source, R.id.return_money, "field 'returnMoney'", TextView.class);
    target.continueSetting = finder.findRequiredViewAsType(source, R.id.continue_setting, "field 'continueSetting'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and stops here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.address = null;
    target.mType = null;
    target.breakfast = null;
    target.otherOrder = null;
    target.totalMoney = null;
    target.returnMoney = null;
    target.continueSetting = null;

    this.target = null;
  }
}
