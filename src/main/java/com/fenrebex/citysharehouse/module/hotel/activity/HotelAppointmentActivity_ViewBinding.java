/*
 * Fills the five view fields of HotelAppointmentActivity from the source and routes clicks on the
 * back and next views to its onClick(View), which switches on the view id. unbind nulls the
 * fields, detaches both listeners through the views kept in private fields, and clears target. It
 * may be called only once.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class HotelAppointmentActivity_ViewBinding<T extends HotelAppointmentActivity> implements Unbinder {
  protected T target;

  private View view2131755186;

  private View view2131755168;

  public HotelAppointmentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each clickable view is fetched once, cast into its field and then given a listener, so the
    // field and the listener refer to the same view.
    view = finder.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = finder.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    view2131755186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get no listener, so they need no private reference.
    target.textView5 = finder.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.tvIn = finder.findRequiredViewAsType(source, R.id.tv_in, "field 'tvIn'", TextView.class);
    target.layoutPhone = finder.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131755168 = view;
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
    // Throws on a second unbind because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutBack = null;
    target.textView5 = null;
    target.tvIn = null;
    target.layoutPhone = null;
    target.tvNext = null;

    view2131755186.setOnClickListener(null);
    view2131755186 = null;
    view2131755168.setOnClickListener(null);
    view2131755168 = null;

    this.target = null;
  }
}
