/*
 * Binds AuthenticationInformationActivity's seven view fields, routes clicks on tv_next and
 * select_box to its onViewClicked, and undoes all of it in unbind. Views are looked up as
 * required, so a layout missing any of these ids fails at bind time instead of leaving a null
 * field. The two clickable views are also kept in this object so that unbind can detach their
 * listeners.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class AuthenticationInformationActivity_ViewBinding<T extends AuthenticationInformationActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear the listener set on it; the activity's own field is nulled
   * separately.
   */
  private View tvNextView;
  private View selectBoxView;

  public AuthenticationInformationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // ButterKnife's debouncing wrapper ignores rapid repeat clicks, then passes the clicked view
    // to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankName = finder.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.bankNum = finder.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", TextView.class);
    target.cardName = finder.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", EditText.class);
    target.identifyNum = finder.findRequiredViewAsType(source, R.id.identify_num, "field 'identifyNum'", EditText.class);
    target.phoneNum = finder.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    view = finder.findRequiredView(source, R.id.select_box, "field 'selectBox' and method 'onViewClicked'");
    target.selectBox = finder.castView(view, R.id.select_box, "field 'selectBox'", ImageView.class);
    selectBoxView = view;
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

    target.tvNext = null;
    target.bankName = null;
    target.bankNum = null;
    target.cardName = null;
    target.identifyNum = null;
    target.phoneNum = null;
    target.selectBox = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released target.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    selectBoxView.setOnClickListener(null);
    selectBoxView = null;

    this.target = null;
  }
}
