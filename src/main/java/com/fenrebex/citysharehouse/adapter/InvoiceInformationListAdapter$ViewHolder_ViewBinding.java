/*
 * Wires the five TextView fields of an InvoiceInformationListAdapter.ViewHolder to views inside
 * source, and releases them on unbind.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class InvoiceInformationListAdapter$ViewHolder_ViewBinding<T extends InvoiceInformationListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public InvoiceInformationListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the inflated row or the view is not a
    // TextView.
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.mTop = finder.findRequiredViewAsType(source, R.id.m_top, "field 'mTop'", TextView.class);
    target.phoneNum = finder.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    target.mAddress = finder.findRequiredViewAsType(source, R.id.m_address, "field 'mAddress'", TextView.class);
    target.mChange = finder.findRequiredViewAsType(source, R.id.m_change, "field 'mChange'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.type = null;
    target.mTop = null;
    target.phoneNum = null;
    target.mAddress = null;
    target.mChange = null;

    this.target = null;
  }
}
