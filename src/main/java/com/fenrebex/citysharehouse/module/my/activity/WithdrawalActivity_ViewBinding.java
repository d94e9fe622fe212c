/*
 * Wires WithdrawalActivity's views to its fields and its button to onClick. The constructor
 * requires each view to exist, so a missing id fails at bind time. It keeps the button in a
 * private field so unbind can later detach the listener. unbind clears every field and refuses to
 * run a second time.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class WithdrawalActivity_ViewBinding<T extends WithdrawalActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tixian view only so unbind can remove its click listener.
   */
  private View view2131755553;

  public WithdrawalActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tixianBankcard = finder.findRequiredViewAsType(source, R.id.tixian_bankcard, "field 'tixianBankcard'", TextView.class);
    target.tixianShuru = finder.findRequiredViewAsType(source, R.id.tixian_shuru, "field 'tixianShuru'", EditText.class);
    target.tixianLingqian = finder.findRequiredViewAsType(source, R.id.tixian_lingqian, "field 'tixianLingqian'", TextView.class);
    // Looked up once as a plain View because the same view serves both as a field and as the click
    // source.
    View view = finder.findRequiredView(source, R.id.tixian, "field 'tixian' and method 'onClick'");
    target.tixian = finder.castView(view, R.id.tixian, "field 'tixian'", TextView.class);
    view2131755553 = view;
    // The debouncing listener drops further clicks that arrive in quick succession, which limits
    // duplicate withdrawal requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tixianBankcard = null;
    target.tixianShuru = null;
    target.tixianLingqian = null;
    target.tixian = null;

    view2131755553.setOnClickListener(null);
    view2131755553 = null;

    this.target = null;
  }
}
