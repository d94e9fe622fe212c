/*
 * Binds ForgetPasswordActivity's input fields from the layout and routes clicks on the get-code
 * label and the confirm button to onViewClicked. The two clickable views are kept in fields so
 * that unbind can detach their listeners. unbind also sets every bound field on the target to
 * null.
 */
package com.fenrebex.citysharehouse.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  private View view2131755181;

  private View view2131755285;

  public ForgetPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.phoneNum = finder.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    // findRequiredView fails if the layout lacks the id. The debouncing listener drops repeat
    // clicks that arrive before it re-enables on the next main-thread pass.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131755181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edCode = finder.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.edPasswored = finder.findRequiredViewAsType(source, R.id.ed_passwored, "field 'edPasswored'", EditText.class);
    target.edConfirmPasswored = finder.findRequiredViewAsType(source, R.id.ed_confirm_passwored, "field 'edConfirmPasswored'", EditText.class);
    view = finder.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    view2131755285 = view;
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
    // A second call finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneNum = null;
    target.tvGetCode = null;
    target.edCode = null;
    target.edPasswored = null;
    target.edConfirmPasswored = null;

    view2131755181.setOnClickListener(null);
    view2131755181 = null;
    view2131755285.setOnClickListener(null);
    view2131755285 = null;

    this.target = null;
  }
}
