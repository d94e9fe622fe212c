/*
 * Binds MyBankCardActivity's list and refresh-layout fields to views found by id in source. unbind
 * sets both fields back to null and drops the target, and it throws if the bindings were already
 * cleared.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class MyBankCardActivity_ViewBinding<T extends MyBankCardActivity> implements Unbinder {
  protected T target;

  public MyBankCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Binding fails if the id is missing from source or the view found is not a ListView.
    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvView = null;
    target.layoutRefreshLayout = null;

    this.target = null;
  }
}
