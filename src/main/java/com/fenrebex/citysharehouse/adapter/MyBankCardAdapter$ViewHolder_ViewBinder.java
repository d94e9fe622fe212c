/*
 * ButterKnife binder for MyBankCardAdapter.ViewHolder: bind passes the finder, holder and source
 * to a new ViewHolder_ViewBinding, which is returned as the Unbinder.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBankCardAdapter$ViewHolder_ViewBinder implements ViewBinder<MyBankCardAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyBankCardAdapter.ViewHolder target, Object source) {
    return new MyBankCardAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
