/*
 * Binds the menu list, avatar, name and phone views of MyManage and routes clicks on the personal
 * layout to its onClick. The clicked view is kept so that unbind can detach its listener; unbind
 * clears all four fields, the listener and the target, and may run only once.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class MyManage_ViewBinding<T extends MyManage> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View layoutPersonalView;

  public MyManage_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.lvPersonalView = finder.findRequiredViewAsType(source, R.id.lv_personal_view, "field 'lvPersonalView'", ListView.class);
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view = finder.findRequiredView(source, R.id.layout_personal, "method 'onClick'");
    layoutPersonalView = view;
    // The debouncing listener ignores further clicks until the next frame, so a rapid double tap
    // calls onClick once.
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

    target.lvPersonalView = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvPhone = null;

    layoutPersonalView.setOnClickListener(null);
    layoutPersonalView = null;

    this.target = null;
  }
}
