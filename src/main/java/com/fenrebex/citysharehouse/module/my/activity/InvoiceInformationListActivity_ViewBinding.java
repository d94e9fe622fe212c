/*
 * Binds an InvoiceInformationListActivity's list, refresh layout, back button and add text to
 * views found in its layout. It also sends clicks on the back button and on the add text to the
 * activity's one onClick method. The constructor does every lookup and sets every listener at
 * once. unbind clears the same fields and listeners and then drops the target, so it can run only
 * once for each binding.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class InvoiceInformationListActivity_ViewBinding<T extends InvoiceInformationListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the back button's click listener after the activity's own field
   * has been set to null.
   */
  private View view2131755186;

  private View view2131755239;

  public InvoiceInformationListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
    View view = finder.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = finder.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    view2131755186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both clickable views call the same onClick, so the activity has to tell them apart by view
    // id.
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

  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here, before it touches any released
    // view.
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
