/*
 * Looks up VidoActivity's refresh layout and its recycler under vodi_rec, stores them in the
 * activity, and releases them again on unbind().
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class VidoActivity_ViewBinding<T extends VidoActivity> implements Unbinder {
  protected T target;

  public VidoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The refresh layout is bound before the list. Both lookups throw if the id is missing or the
    // view has the wrong type.
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.vodi_rec, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
