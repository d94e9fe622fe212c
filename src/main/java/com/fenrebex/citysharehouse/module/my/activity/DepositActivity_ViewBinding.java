/*
 * Finds each bound view of a DepositActivity by id, stores it in the matching field, and routes
 * clicks on the pay button and the three payment rows to onViewClicked. The four clickable views
 * are also kept here so unbind can detach their listeners after clearing the activity's fields.
 * unbind may run only once.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class DepositActivity_ViewBinding<T extends DepositActivity> implements Unbinder {
  protected T target;

  /**
   * These references are kept so unbind can still remove the listeners after it has set the
   * activity's fields to null.
   */
  private View view2131755958;

  private View view2131755962;

  private View view2131755960;

  private View view2131755220;

  public DepositActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutBg = finder.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    // Lookup and type check are split here because the view is needed both as a field and as the
    // listener owner. The quoted text names both in any error.
    view = finder.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = finder.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    view2131755220 = view;
    // DebouncingOnClickListener ignores clicks that come in rapid succession, so a fast double tap
    // on pay reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, and onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.wechat = finder.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", ImageView.class);
    // The three payment rows are wired the same way as the pay button, each kept in its own field
    // for unbind.
    view = finder.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = finder.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    view2131755958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountPay = finder.findRequiredViewAsType(source, R.id.account_pay, "field 'accountPay'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_account_pay, "field 'reAccountPay' and method 'onViewClicked'");
    target.reAccountPay = finder.castView(view, R.id.rl_account_pay, "field 'reAccountPay'", RelativeLayout.class);
    view2131755962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aliPay = finder.findRequiredViewAsType(source, R.id.ali_pay, "field 'aliPay'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    view2131755960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Repeating unbind throws here, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutBg = null;
    target.tvUp = null;
    target.tvMoney = null;
    target.wechat = null;
    target.rlWechat = null;
    target.accountPay = null;
    target.reAccountPay = null;
    target.aliPay = null;
    target.rlAlipay = null;

    // Removing each listener stops the views from holding a listener that references target.
    view2131755220.setOnClickListener(null);
    view2131755220 = null;
    view2131755958.setOnClickListener(null);
    view2131755958 = null;
    view2131755962.setOnClickListener(null);
    view2131755962 = null;
    view2131755960.setOnClickListener(null);
    view2131755960 = null;

    // target is set to null last, so any later unbind fails at the check above.
    this.target = null;
  }
}
