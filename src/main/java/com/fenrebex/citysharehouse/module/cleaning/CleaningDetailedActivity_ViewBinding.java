/*
 * Binds a CleaningDetailedActivity's list view and refresh layout, looking each one up by id in
 * the source as a required view of the given type. unbind() sets both fields and the stored target
 * to null. Calling unbind() a second time throws.
 */
package com.fenrebex.citysharehouse.module.cleaning;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class CleaningDetailedActivity_ViewBinding<T extends CleaningDetailedActivity> implements Unbinder {
  protected T target;

  public CleaningDetailedActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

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
