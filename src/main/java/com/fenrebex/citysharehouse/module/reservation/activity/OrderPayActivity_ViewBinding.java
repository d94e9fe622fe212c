/*
 * Binds the pay screen's views into OrderPayActivity and routes clicks on the three payment rows
 * and the next button to onViewClicked. The constructor fills the activity's fields from source
 * and keeps each clickable View privately, so unbind can detach its listener. unbind then nulls
 * the activity fields, the listeners and target in that order, and may be called only once.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class OrderPayActivity_ViewBinding<T extends OrderPayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can clear the listeners; each is non-null after construction, since a missing
   * view throws instead of returning null.
   */
  private View viewRlWechat;

  private View viewRlAlipay;

  private View viewRlAccountPay;

  private View viewTvNext;

  /**
   * target is final so the listeners can capture it. The description strings appear in the error
   * raised when an id is missing or the view is of another type.
   */
  public OrderPayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.totalMoney = finder.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // Each payment option has an icon view bound just before its clickable row: wechat before
    // rlWechat, aliPay before rlAlipay, and accountPay before rlAccountPay. Only the rows get
    // listeners, and all four clickable views share onViewClicked, which must tell them apart by
    // the view passed in.
    target.wechat = finder.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = finder.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    viewRlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aliPay = finder.findRequiredViewAsType(source, R.id.ali_pay, "field 'aliPay'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    viewRlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountPay = finder.findRequiredViewAsType(source, R.id.account_pay, "field 'accountPay'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_account_pay, "field 'rlAccountPay' and method 'onViewClicked'");
    target.rlAccountPay = finder.castView(view, R.id.rl_account_pay, "field 'rlAccountPay'", RelativeLayout.class);
    viewRlAccountPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBg = finder.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing the listeners matters because each one captures the final target. A second call finds
   * this.target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.time = null;
    target.totalMoney = null;
    target.address = null;
    target.wechat = null;
    target.rlWechat = null;
    target.aliPay = null;
    target.rlAlipay = null;
    target.accountPay = null;
    target.rlAccountPay = null;
    target.layoutBg = null;
    target.tvNext = null;

    viewRlWechat.setOnClickListener(null);
    viewRlWechat = null;
    viewRlAlipay.setOnClickListener(null);
    viewRlAlipay = null;
    viewRlAccountPay.setOnClickListener(null);
    viewRlAccountPay = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;

    this.target = null;
  }
}
