/*
 * Fills and later clears the ten view fields of an UnpaidAdapter row holder. The constructor finds
 * each one by id in source, checks its class, and stores it on the target. unbind sets every field
 * back to null and drops the target, so it can run only once.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class UnpaidAdapter$ViewHolder_ViewBinding<T extends UnpaidAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public UnpaidAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    target.mStatus = finder.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    target.mType = finder.findRequiredViewAsType(source, R.id.m_type, "field 'mType'", TextView.class);
    target.breakfast = finder.findRequiredViewAsType(source, R.id.breakfast, "field 'breakfast'", TextView.class);
    target.otherOrder = finder.findRequiredViewAsType(source, R.id.other_order, "field 'otherOrder'", TextView.class);
    target.totalMoney = finder.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.mPay = finder.findRequiredViewAsType(source, R.id.m_pay, "field 'mPay'", TextView.class);
    // llPay is the one field typed as LinearLayout, so the ll_pay view must be that class or a
    // subclass, or the lookup fails.
    target.llPay = finder.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    // The field texQx is read from the quxai id, which does not match the field's name.
    target.texQx = finder.findRequiredViewAsType(source, R.id.quxai, "field 'texQx'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.mName = null;
    target.mStatus = null;
    target.mType = null;
    target.breakfast = null;
    target.otherOrder = null;
    target.totalMoney = null;
    target.mPay = null;
    target.llPay = null;
    target.texQx = null;

    this.target = null;
  }
}
