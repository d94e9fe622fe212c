/*
 * Butter Knife binding for RechargeActivity: edMoney and tvUp are filled from the layout, and a
 * tap on tv_up calls the activity's onClick() through a debouncing listener.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  private View tvUpView;

  public RechargeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.edMoney = finder.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    View view = finder.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onClick'");
    target.tvUp = finder.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    // The tv_up view is also kept here so that unbind() can remove its listener after the field is
    // cleared.
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edMoney = null;
    target.tvUp = null;

    tvUpView.setOnClickListener(null);
    tvUpView = null;

    this.target = null;
  }
}
