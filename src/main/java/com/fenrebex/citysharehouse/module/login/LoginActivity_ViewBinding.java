/*
 * Wires LoginActivity's phone and password inputs plus three clickable views: the lost-password
 * text, the register text and the login button. Each clickable view is stored in a field of the
 * activity and given a debouncing listener that forwards to onClick(View). The binding keeps its
 * own references to the three clickable views so unbind can remove their listeners after nulling
 * the activity's fields; target is nulled last, so unbind works only once.
 */
package com.fenrebex.citysharehouse.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View tvPassLostView;

  private View tvRegisterView;

  private View btLoginView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.edPhone = finder.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPasswored = finder.findRequiredViewAsType(source, R.id.ed_passwored, "field 'edPasswored'", EditText.class);
    // One lookup feeds both the cast field and the listener; the cast throws if the view is not a
    // TextView.
    view = finder.findRequiredView(source, R.id.tv_pass_lost, "field 'tvPassLost' and method 'onClick'");
    target.tvPassLost = finder.castView(view, R.id.tv_pass_lost, "field 'tvPassLost'", TextView.class);
    tvPassLostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike LiveActivity's binding, this one also stores the login button in btLogin.
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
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
    target.edPasswored = null;
    target.tvPassLost = null;
    target.tvRegister = null;
    target.btLogin = null;

    // Detaching the listeners drops their hold on the final target that each of them captured.
    tvPassLostView.setOnClickListener(null);
    tvPassLostView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;

    this.target = null;
  }
}
