/*
 * Binds hotelLoginActivity's login button and its two input fields, requiring each view to be
 * present. It forwards button clicks, with the clicked view, to onClick. The button is kept
 * privately so unbind can detach its listener after clearing the fields. A second unbind throws.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class hotelLoginActivity_ViewBinding<T extends hotelLoginActivity> implements Unbinder {
  protected T target;

  private View view2131755335;

  public hotelLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view = finder.findRequiredView(source, R.id.bt_login, "field 'button' and method 'onClick'");
    target.button = finder.castView(view, R.id.bt_login, "field 'button'", Button.class);
    view2131755335 = view;
    // Debouncing drops rapid repeat taps, so one press normally leads to one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed through to match onClick(View).
        target.onClick(p0);
      }
    });
    target.editPhone = finder.findRequiredViewAsType(source, R.id.ed_phone, "field 'editPhone'", EditText.class);
    target.editPas = finder.findRequiredViewAsType(source, R.id.ed_passwored, "field 'editPas'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button = null;
    target.editPhone = null;
    target.editPas = null;

    view2131755335.setOnClickListener(null);
    view2131755335 = null;

    this.target = null;
  }
}
