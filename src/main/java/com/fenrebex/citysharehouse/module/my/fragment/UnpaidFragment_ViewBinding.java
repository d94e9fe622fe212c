/*
 * Constructing this object fills the fragment's lvView and layoutRefreshLayout from the layout.
 * unbind clears both fields and then drops the target, so the fragment no longer holds those
 * views.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

/**
 * Binds lvView and layoutRefreshLayout of a UnpaidFragment, and nulls them again on unbind.
 */
public class UnpaidFragment_ViewBinding<T extends UnpaidFragment> implements Unbinder {
  protected T target;

  public UnpaidFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if R.id.lv_view is absent or is not a ListView, naming the field 'lvView' in the
    // message.
    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvView = null;
    target.layoutRefreshLayout = null;

    this.target = null;
  }
}
