/*
 * Assigns SetPasswordActivity's three password fields and its confirm button from the source by
 * id, and sends button taps to onViewClicked through a debouncing listener. unbind clears the
 * fields and the listener. A second unbind throws, because the first call nulls target.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class SetPasswordActivity_ViewBinding<T extends SetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Confirm button kept so unbind can remove its click listener.
   */
  private View view2131755529;

  public SetPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.oldPsw = finder.findRequiredViewAsType(source, R.id.old_psw, "field 'oldPsw'", EditText.class);
    target.newPsw = finder.findRequiredViewAsType(source, R.id.new_psw, "field 'newPsw'", EditText.class);
    target.confirmNewPsw = finder.findRequiredViewAsType(source, R.id.confirm_new_psw, "field 'confirmNewPsw'", EditText.class);
    // Found untyped first so one lookup serves both the field cast and the listener.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131755529 = view;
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

    target.oldPsw = null;
    target.newPsw = null;
    target.confirmNewPsw = null;
    target.tvOk = null;

    view2131755529.setOnClickListener(null);
    view2131755529 = null;

    this.target = null;
  }
}
