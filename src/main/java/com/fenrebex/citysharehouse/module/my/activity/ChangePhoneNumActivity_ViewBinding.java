/*
 * Connects ChangePhoneNumActivity's four view fields to the layout and sends clicks on tv_get_code
 * and bt_registered through debounced listeners to its onViewClicked. unbind reverses this: it
 * nulls the fields, detaches both listeners and drops the target, so a second unbind throws.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class ChangePhoneNumActivity_ViewBinding<T extends ChangePhoneNumActivity> implements Unbinder {
  protected T target;

  /**
   * References to the two clickable views, kept only so unbind can detach their listeners.
   */
  private View tvGetCodeView;
  private View btRegisteredView;

  public ChangePhoneNumActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.phoneNum = finder.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    // The required lookup throws if tv_get_code is absent, naming both the field and the method in
    // its message.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edCode = finder.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.bt_registered, "field 'btRegistered' and method 'onViewClicked'");
    target.btRegistered = finder.castView(view, R.id.bt_registered, "field 'btRegistered'", Button.class);
    btRegisteredView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneNum = null;
    target.tvGetCode = null;
    target.edCode = null;
    target.btRegistered = null;

    // Detaching the listeners here keeps the views from calling onViewClicked on a target whose
    // fields are already null.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btRegisteredView.setOnClickListener(null);
    btRegisteredView = null;

    this.target = null;
  }
}
