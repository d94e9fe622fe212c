/*
 * Butter Knife binding for FinishChangePhoneNumActivity: the constructor fills the alarm and
 * confirm fields and makes a tap on confirm call onViewClicked(), and unbind() clears both fields
 * and removes that listener.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class FinishChangePhoneNumActivity_ViewBinding<T extends FinishChangePhoneNumActivity> implements Unbinder {
  protected T target;

  private View confirmView;

  public FinishChangePhoneNumActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.alarm = finder.findRequiredViewAsType(source, R.id.alarm, "field 'alarm'", TextView.class);
    // The confirm view is looked up once and used both as the Button field and as the click
    // source; a missing view, or one that is not a Button, throws IllegalStateException.
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.alarm = null;
    target.confirm = null;

    // Removing the listener drops the anonymous class's hold on target.
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
