/*
 * Connects HotelScreenFragment to its hotel search form. The constructor fills the fragment's text
 * views, the hotel-type radio group and the size tag layout from source, then sets a debouncing
 * listener on each of the six clickable views, all forwarding to the fragment's onClick(View). The
 * clickable views are kept in fields so unbind can detach them; unbind clears the fragment's
 * fields, the listeners and the target, and throws if it is called again.
 */
package com.fenrebex.citysharehouse.module.hotel.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.view.FlowRadioGroup;
import com.fenrebex.citysharehouse.view.FlowTagLayout;

public class HotelScreenFragment_ViewBinding<T extends HotelScreenFragment> implements Unbinder {
  /**
   * target is set by the constructor and nulled by unbind; a null value means the bindings are
   * gone.
   */
  protected T target;

  private View layoutTimeView;

  private View tvUpView;

  private View layoutCityView;

  private View layoutSerachView;

  private View layoutAreaView;

  private View layoutPriceView;

  public HotelScreenFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // This local is reused for each clickable lookup; its value is copied to a field before the
    // next lookup replaces it.
    View view;
    // A missing id or a wrong view type throws at once, naming the field from the quoted text.
    target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvCome = finder.findRequiredViewAsType(source, R.id.tv_come, "field 'tvCome'", TextView.class);
    target.tvLeave = finder.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.tvTotalDay = finder.findRequiredViewAsType(source, R.id.total_day, "field 'tvTotalDay'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.rbgHotel = finder.findRequiredViewAsType(source, R.id.hotel_type, "field 'rbgHotel'", FlowRadioGroup.class);
    target.tvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.mSizeFlowTagLayout = finder.findRequiredViewAsType(source, R.id.size_flow_layout, "field 'mSizeFlowTagLayout'", FlowTagLayout.class);
    view = finder.findRequiredView(source, R.id.layout_time, "method 'onClick'");
    layoutTimeView = view;
    // The debounce drops a tap that arrives before the previous click is handled, so a fast double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_up, "method 'onClick'");
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_city, "method 'onClick'");
    layoutCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_serach, "method 'onClick'");
    layoutSerachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_area, "method 'onClick'");
    layoutAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last of the six listeners; all of them forward the clicked view unchanged to the
    // same onClick.
    view = finder.findRequiredView(source, R.id.layout_price, "method 'onClick'");
    layoutPriceView = view;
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

    target.tvArea = null;
    target.tvCome = null;
    target.tvLeave = null;
    target.tvTotalDay = null;
    target.tvPrice = null;
    target.rbgHotel = null;
    target.tvCity = null;
    target.mSizeFlowTagLayout = null;

    // The listeners are removed first because each anonymous listener holds the final target;
    // removing them lets the views drop it.
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
    layoutCityView.setOnClickListener(null);
    layoutCityView = null;
    layoutSerachView.setOnClickListener(null);
    layoutSerachView = null;
    layoutAreaView.setOnClickListener(null);
    layoutAreaView = null;
    layoutPriceView.setOnClickListener(null);
    layoutPriceView = null;

    // With target null, the guard at the top turns a second unbind into an exception.
    this.target = null;
  }
}
