/*
 * Fills the six view fields of CheckSingleDetailsActivity from the layout and sends clicks on the
 * back and appointment views to target.onClick. unbind reverses this. The constructor must finish
 * before unbind, and a second unbind throws IllegalStateException.
 */
package com.fenrebex.citysharehouse.module.check;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.loonggg.rvbanner.lib.RecyclerViewBanner;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.view.MyListView;
import com.fenrebex.citysharehouse.view.NoScrollGridView;

public class CheckSingleDetailsActivity_ViewBinding<T extends CheckSingleDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listeners, whose anonymous classes reference target.
   */
  private View layoutBackView;

  private View tvAppointmentView;

  public CheckSingleDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyBannerTop = finder.findRequiredViewAsType(source, R.id.recy_banner_top, "field 'recyBannerTop'", RecyclerViewBanner.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // Each lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in that error.
    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", MyListView.class);
    target.grView = finder.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
    view = finder.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = finder.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    layoutBackView = view;
    // Debounced, so quick repeat taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_appointment, "field 'tvAppointment' and method 'onClick'");
    target.tvAppointment = finder.castView(view, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    tvAppointmentView = view;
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
    // this.target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyBannerTop = null;
    target.tvNumber = null;
    target.lvView = null;
    target.grView = null;
    target.layoutBack = null;
    target.tvAppointment = null;

    // Listeners are removed before the references are dropped, so the views no longer lead back to
    // the activity.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    tvAppointmentView.setOnClickListener(null);
    tvAppointmentView = null;

    this.target = null;
  }
}
