/*
 * Binds the views of SetPasswordIdentifyPhoneActivity and wires up its clicks. The constructor
 * looks up four views by id in source and stores them in the activity's fields. The code label and
 * the next button both get debounced click listeners that call the same onViewClicked. unbind
 * later releases all of it. The constructor must run before the activity uses these fields, and
 * unbind may run only once.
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

public class SetPasswordIdentifyPhoneActivity_ViewBinding<T extends SetPasswordIdentifyPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after it has already set the activity's
   * field to null.
   */
  private View tvGetCodeView;

  private View nextView;

  public SetPasswordIdentifyPhoneActivity_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    target.phoneNum = finder.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    View view;
    // Each required lookup fails with the quoted description if the id is not found in source.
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
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = finder.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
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
    target.next = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
