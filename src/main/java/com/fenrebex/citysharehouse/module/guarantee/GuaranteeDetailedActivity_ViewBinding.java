/*
 * Binds GuaranteeDetailedActivity's list view and refresh layout from source through the Finder,
 * and throws at bind time if either is missing or has another type. There are no click bindings,
 * so unbind only nulls both fields and the target, and it throws if called a second time.
 */
package com.fenrebex.citysharehouse.module.guarantee;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class GuaranteeDetailedActivity_ViewBinding<T extends GuaranteeDetailedActivity> implements Unbinder {
  protected T target;

  public GuaranteeDetailedActivity_ViewBinding(T target, Finder finder, Object source) {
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
