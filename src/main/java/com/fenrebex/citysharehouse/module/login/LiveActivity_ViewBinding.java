/*
 * Wires LiveActivity's phone and password inputs and three clickable views: the lost-password and
 * register texts, which are also kept as fields, and the login button, which is only listened to.
 * Every click goes through a debouncing listener to the activity's onClick(View). unbind clears
 * the four fields, detaches the three listeners and nulls the target, so it may run only once.
 */
package com.fenrebex.citysharehouse.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class LiveActivity_ViewBinding<T extends LiveActivity> implements Unbinder {
  protected T target;

  private View tvPassLostView;

  private View tvRegisterView;

  private View btLoginView;

  public LiveActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.edPhone = finder.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    // The password input uses id ed_passwored and is stored in the field edPass.
    target.edPass = finder.findRequiredViewAsType(source, R.id.ed_passwored, "field 'edPass'", EditText.class);
    // The view is found once and then cast to TextView for the field; a wrong type throws an error
    // naming texLost.
    view = finder.findRequiredView(source, R.id.tv_pass_lost, "field 'texLost' and method 'onClick'");
    target.texLost = finder.castView(view, R.id.tv_pass_lost, "field 'texLost'", TextView.class);
    tvPassLostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'texRegister' and method 'onClick'");
    target.texRegister = finder.castView(view, R.id.tv_register, "field 'texRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login button has no field here; only its click is bound, so the activity reaches it only
    // through onClick.
    view = finder.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    btLoginView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edPhone = null;
    target.edPass = null;
    target.texLost = null;
    target.texRegister = null;

    tvPassLostView.setOnClickListener(null);
    tvPassLostView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;

    this.target = null;
  }
}
