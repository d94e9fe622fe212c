/*
 * Binds the refresh layout and list view of a DDGLFragment from a view source and releases them
 * again. The constructor looks both views up by id and assigns them to the fragment's fields,
 * failing if either is absent or of another type; unbind then clears them.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class DDGLFragment_ViewBinding<T extends DDGLFragment> implements Unbinder {
  protected T target;

  public DDGLFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layoutRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.ddlistview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutRefreshLayout = null;
    target.listView = null;

    this.target = null;
  }
}
