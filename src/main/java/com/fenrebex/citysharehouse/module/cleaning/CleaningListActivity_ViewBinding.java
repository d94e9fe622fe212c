/*
 * Binds CleaningListActivity's list, refresh layout, back button and add button. The two buttons'
 * clicks are routed to the activity's onClick. The clicked views are kept so unbind() can remove
 * their listeners before nulling every field and the target.
 */
package com.fenrebex.citysharehouse.module.cleaning;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class CleaningListActivity_ViewBinding<T extends CleaningListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind() can detach the listener from this view.
   */
  private View layoutBackView;

  private View tvAddView;

  public CleaningListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = finder.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    layoutBackView = view;
    // The debouncing listener passes the click on to target.onClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvView = null;
    target.layoutRefreshLayout = null;
    target.layoutBack = null;
    target.tvAdd = null;

    // The listeners capture the target, so they are removed before the references are dropped.
    // Otherwise the views would keep the activity alive.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;

    this.target = null;
  }
}
