/*
 * Looks up CWGLFragment's refresh layout, RecyclerView and total label by id and expected type
 * from the source. On unbind it nulls all three fields and drops the target reference.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class CWGLFragment_ViewBinding<T extends CWGLFragment> implements Unbinder {
  protected T target;

  public CWGLFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layoutRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.texJg = finder.findRequiredViewAsType(source, R.id.gljg, "field 'texJg'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutRefreshLayout = null;
    target.recyclerView = null;
    target.texJg = null;

    this.target = null;
  }
}
