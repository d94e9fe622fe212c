/*
 * Fills AlreadyCancelFragment's list and refresh-layout fields from the source by id and type, and
 * nulls them on unbind. findRequiredViewAsType fails if an id is absent or its view has a
 * different type.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class AlreadyCancelFragment_ViewBinding<T extends AlreadyCancelFragment> implements Unbinder {
  protected T target;

  public AlreadyCancelFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvView = null;
    target.layoutRefreshLayout = null;

    this.target = null;
  }
}
