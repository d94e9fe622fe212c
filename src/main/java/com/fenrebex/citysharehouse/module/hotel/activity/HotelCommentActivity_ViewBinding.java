/*
 * Fills HotelCommentActivity's tag layout, list and refresh layout from the source. None of them
 * gets a click listener, so unbind only nulls the three fields and target. If a view is missing,
 * the required lookup throws, and unbinding twice throws IllegalStateException because target is
 * already null.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HotelCommentActivity_ViewBinding<T extends HotelCommentActivity> implements Unbinder {
  protected T target;

  public HotelCommentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layoutFl = finder.findRequiredViewAsType(source, R.id.layout_fl, "field 'layoutFl'", TagFlowLayout.class);
    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutFl = null;
    target.lvView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
