/*
 * Connects InvoiceInformationActivity to its layout. The constructor looks up sixteen views by id
 * and stores them in the activity's fields. For three of them (layout_unit, layout_personal,
 * tv_next) it also installs a click listener that forwards to onViewClicked. Those three views are
 * also kept in this object's own fields, so unbind can detach their listeners after it has set the
 * activity's fields to null. Every lookup is a required one, so a layout that lacks one of these
 * ids fails during binding instead of leaving a null field.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class InvoiceInformationActivity_ViewBinding<T extends InvoiceInformationActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the listeners set here. The activity's fields are already null
   * by that point in unbind, so they cannot be used for this.
   */
  private View viewLayoutUnit;
  private View viewLayoutPersonal;
  private View viewTvNext;

  public InvoiceInformationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each clickable view is fetched as a plain View and then cast for the field, because the same
    // instance also receives the listener.
    View view;
    view = finder.findRequiredView(source, R.id.layout_unit, "field 'layoutUnit' and method 'onViewClicked'");
    target.layoutUnit = finder.castView(view, R.id.layout_unit, "field 'layoutUnit'", LinearLayout.class);
    viewLayoutUnit = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. All three listeners pass the
    // clicked view to onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_personal, "field 'layoutPersonal' and method 'onViewClicked'");
    target.layoutPersonal = finder.castView(view, R.id.layout_personal, "field 'layoutPersonal'", LinearLayout.class);
    viewLayoutPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.tax = finder.findRequiredViewAsType(source, R.id.tax, "field 'tax'", EditText.class);
    target.phoneNum = finder.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.bankName = finder.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", EditText.class);
    target.bankNum = finder.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", EditText.class);
    target.layoutUnitBg = finder.findRequiredViewAsType(source, R.id.layout_unit_bg, "field 'layoutUnitBg'", LinearLayout.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", EditText.class);
    target.mPhone = finder.findRequiredViewAsType(source, R.id.m_phone, "field 'mPhone'", EditText.class);
    target.mAddress = finder.findRequiredViewAsType(source, R.id.m_address, "field 'mAddress'", EditText.class);
    target.layoutPersonalBg = finder.findRequiredViewAsType(source, R.id.layout_personal_bg, "field 'layoutPersonalBg'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.qiyeTax = finder.findRequiredViewAsType(source, R.id.qiye_tax, "field 'qiyeTax'", EditText.class);
  }

  /**
   * Callable once only: the first call sets target to null, and any later call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutUnit = null;
    target.layoutPersonal = null;
    target.name = null;
    target.tax = null;
    target.phoneNum = null;
    target.address = null;
    target.bankName = null;
    target.bankNum = null;
    target.layoutUnitBg = null;
    target.mName = null;
    target.mPhone = null;
    target.mAddress = null;
    target.layoutPersonalBg = null;
    target.tvNext = null;
    target.top = null;
    target.qiyeTax = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    viewLayoutUnit.setOnClickListener(null);
    viewLayoutUnit = null;
    viewLayoutPersonal.setOnClickListener(null);
    viewLayoutPersonal = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;

    this.target = null;
  }
}
