/*
 * Butter Knife binding for PhoneVerificationActivity: it fills phoneNum, edCode, tvGetCode and
 * tvNext, and routes taps on tv_get_code and tv_next to onViewClicked(View), which separates them
 * by view id. The two clickable views are also kept here so that unbind() can remove their
 * listeners after the activity fields are cleared.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class PhoneVerificationActivity_ViewBinding<T extends PhoneVerificationActivity> implements Unbinder {
  protected T target;

  private View tvGetCodeView;

  private View tvNextView;

  public PhoneVerificationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.phoneNum = finder.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    target.edCode = finder.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // The view is fetched once and cast to TextView for the field; a missing or wrongly typed view
    // throws IllegalStateException.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's switch on its id picks the action.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    // A second call throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneNum = null;
    target.edCode = null;
    target.tvGetCode = null;
    target.tvNext = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    this.target = null;
  }
}
