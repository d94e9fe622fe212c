/*
 * Binds views from the layout source into a GuaranteeListActivity and routes clicks on the back
 * and add views to its onClick(View); unbind reverses this. The two clickable views are also kept
 * in private fields, because unbind nulls the target's fields before it detaches their listeners.
 */
package com.fenrebex.citysharehouse.module.guarantee;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class GuaranteeListActivity_ViewBinding<T extends GuaranteeListActivity> implements Unbinder {
  protected T target;

  private View view2131755186;

  private View view2131755239;

  public GuaranteeListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = finder.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    // Held here so unbind can still reach this view after target.layoutBack has been set to null.
    view2131755186 = view;
    // Both listeners call the same onClick and pass the clicked view, so the activity can tell
    // back from add by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error: the first call clears target, so the second throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvView = null;
    target.layoutRefreshLayout = null;
    target.layoutBack = null;
    target.tvAdd = null;

    view2131755186.setOnClickListener(null);
    view2131755186 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;

    this.target = null;
  }
}
