/*
 * Fills HotelActivity's view fields from the source and sends clicks on the back view to the
 * activity's no-argument onClick, which finishes the screen. Only the back view gets a listener;
 * the other three fields are plain lookups.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class HotelActivity_ViewBinding<T extends HotelActivity> implements Unbinder {
  protected T target;

  private View view2131755186;

  public HotelActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mainTable = finder.findRequiredViewAsType(source, R.id.main_table, "field 'mainTable'", LinearLayout.class);
    target.layoutContentAframe = finder.findRequiredViewAsType(source, R.id.layout_content_aframe, "field 'layoutContentAframe'", FrameLayout.class);
    // Looked up once so the same view both fills the field and receives the listener; if the view
    // is missing, the required lookup throws.
    view = finder.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = finder.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    // Kept so unbind can clear the listener after target.layoutBack is nulled.
    view2131755186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.hoTit = finder.findRequiredViewAsType(source, R.id.ho_tit, "field 'hoTit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTable = null;
    target.layoutContentAframe = null;
    target.layoutBack = null;
    target.hoTit = null;

    view2131755186.setOnClickListener(null);
    view2131755186 = null;

    this.target = null;
  }
}
