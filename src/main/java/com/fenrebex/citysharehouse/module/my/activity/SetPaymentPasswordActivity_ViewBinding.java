/*
 * Binds the activity's single PasswordView field from source by id, failing with the quoted
 * description if it is missing. unbind clears that field and throws if called a second time.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.view.PasswordView;

public class SetPaymentPasswordActivity_ViewBinding<T extends SetPaymentPasswordActivity> implements Unbinder {
  protected T target;

  public SetPaymentPasswordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPsw = finder.findRequiredViewAsType(source, R.id.m_psw, "field 'mPsw'", PasswordView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPsw = null;

    this.target = null;
  }
}
