/*
 * Binds AddCardActivity's card number input and next button; a click on the button calls onClick
 * with no argument, and unbind clears both fields and the listener.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class AddCardActivity_ViewBinding<T extends AddCardActivity> implements Unbinder {
  protected T target;

  private View tvNextView;

  public AddCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.bankNum = finder.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", EditText.class);
    // The next button is found once, then cast into tvNext and given the listener, so one
    // reference serves both.
    View view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bankNum = null;
    target.tvNext = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;

    // Nulling target last makes any later unbind call throw at the guard.
    this.target = null;
  }
}
