/*
 * Binds MyAccountActivity's six TextView fields to views found by id in source, and sends clicks
 * on four of them to the activity's onClick. Binding fails if a required view is missing or has
 * the wrong type. The constructor keeps the four clickable views so that unbind can detach their
 * listeners later. unbind clears the activity fields, removes the listeners and drops the target.
 * Because target ends up null, a second unbind call throws.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class MyAccountActivity_ViewBinding<T extends MyAccountActivity> implements Unbinder {
  protected T target;

  /**
   * The four view fields hold the card, recharge, withdrawal and deposit-refund views, in the
   * order they are declared. They exist only so unbind can clear their listeners.
   */
  private View view2131755443;

  private View view2131755220;

  private View view2131755444;

  private View view2131755446;

  public MyAccountActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_card, "field 'tvCard' and method 'onClick'");
    target.tvCard = finder.castView(view, R.id.tv_card, "field 'tvCard'", TextView.class);
    view2131755443 = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so rapid taps
    // reach onClick once. The tapped view is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onClick'");
    target.tvUp = finder.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    view2131755220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdrawal, "field 'tvWithdrawal' and method 'onClick'");
    target.tvWithdrawal = finder.castView(view, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
    view2131755444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDeposit = finder.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_deposit_refund, "field 'tvDepositRefund' and method 'onClick'");
    target.tvDepositRefund = finder.castView(view, R.id.tv_deposit_refund, "field 'tvDepositRefund'", TextView.class);
    view2131755446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so this check makes a second unbind fail
    // loudly instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoney = null;
    target.tvCard = null;
    target.tvUp = null;
    target.tvWithdrawal = null;
    target.tvDeposit = null;
    target.tvDepositRefund = null;

    view2131755443.setOnClickListener(null);
    view2131755443 = null;
    view2131755220.setOnClickListener(null);
    view2131755220 = null;
    view2131755444.setOnClickListener(null);
    view2131755444 = null;
    view2131755446.setOnClickListener(null);
    view2131755446 = null;
    this.target = null;
  }
}
