/*
 * Binds StoreActivity's list and its refresh wrapper from source by id, and fails if either is
 * missing or of another type. unbind() nulls both fields and the target, and a second call throws.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class StoreActivity_ViewBinding<T extends StoreActivity> implements Unbinder {
  protected T target;

  public StoreActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.layout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind(), so the release can happen just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.layout = null;

    this.target = null;
  }
}
