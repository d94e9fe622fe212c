/*
 * Finds CleaningActivity's eight views by id and stores them in its fields. It routes clicks on
 * the three payment rows and the submit button to onViewClicked, where the view id picks the
 * action. The four clickable views are also kept here, so unbind can detach their listeners after
 * the activity's fields are nulled. Each binding may be unbound once; a second call throws.
 */
package com.fenrebex.citysharehouse.module.cleaning;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class CleaningActivity_ViewBinding<T extends CleaningActivity> implements Unbinder {
  protected T target;

  private View rlWechatView;

  private View rlAlipayView;

  private View rlAccountPayView;

  private View tvUpView;

  public CleaningActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.totalMoney = finder.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.wechat = finder.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", ImageView.class);
    // The single local variable view is reused for each clickable view, so each one is saved to
    // its own field before the variable is reassigned.
    View view = finder.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = finder.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    rlWechatView = view;
    // The debouncing listener drops a repeat click that arrives before the earlier one is
    // released, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aliPay = finder.findRequiredViewAsType(source, R.id.ali_pay, "field 'aliPay'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountPay = finder.findRequiredViewAsType(source, R.id.account_pay, "field 'accountPay'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_account_pay, "field 'rlAccountPay' and method 'onViewClicked'");
    target.rlAccountPay = finder.castView(view, R.id.rl_account_pay, "field 'rlAccountPay'", RelativeLayout.class);
    rlAccountPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button shares the row handler; in onViewClicked its id leads to initPay, which
    // uses the selected method.
    view = finder.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = finder.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    tvUpView = view;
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
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.totalMoney = null;
    target.wechat = null;
    target.rlWechat = null;
    target.aliPay = null;
    target.rlAlipay = null;
    target.accountPay = null;
    target.rlAccountPay = null;
    target.tvUp = null;

    // The listeners are detached through the kept views, because the activity's matching fields
    // are already null.
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlAccountPayView.setOnClickListener(null);
    rlAccountPayView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;

    this.target = null;
  }
}
