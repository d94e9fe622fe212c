/*
 * Binds the five fields of a MyBankCardAdapter.ViewHolder (an ImageView, three TextViews and a
 * RelativeLayout) to views found in source, and clears them on unbind.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class MyBankCardAdapter$ViewHolder_ViewBinding<T extends MyBankCardAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyBankCardAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails if the id is missing or the view has another class, and the field
    // is named in the error.
    target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.bankName = finder.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.cardType = finder.findRequiredViewAsType(source, R.id.card_type, "field 'cardType'", TextView.class);
    target.cardNum = finder.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", TextView.class);
    target.layoutBg = finder.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.bankName = null;
    target.cardType = null;
    target.cardNum = null;
    target.layoutBg = null;

    // Dropping target makes any later unbind hit the IllegalStateException above.
    this.target = null;
  }
}
