/*
 * Looks up five required views of a HotelListFragment by id and stores them in its fields, so they
 * are ready once the constructor returns; unbind reverses this by clearing the same fields.
 */
package com.fenrebex.citysharehouse.module.hotel.fragment;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class HotelListFragment_ViewBinding<T extends HotelListFragment> implements Unbinder {
  protected T target;

  public HotelListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found has a different type.
    target.mainTable = finder.findRequiredViewAsType(source, R.id.layout_table, "field 'mainTable'", LinearLayout.class);
    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
    target.tvHouseType = finder.findRequiredViewAsType(source, R.id.house_type, "field 'tvHouseType'", TextView.class);
    target.tvSort = finder.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one nulls target after clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTable = null;
    target.lvView = null;
    target.layoutRefreshLayout = null;
    target.tvHouseType = null;
    target.tvSort = null;

    this.target = null;
  }
}
