/*
 * Connects the order-details layout to fields on the activity and sends clicks on seven of its
 * views back to it, then undoes both on request. The constructor looks up each view by resource id
 * in the given source through the Finder, casts it to the declared widget type and stores it on
 * the target. For each clickable view it also keeps a private reference so the listener can be
 * removed later. unbind may run only once, after the constructor, and leaves the target's fields
 * and this object's references null.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {

  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the same view also sits in the target's
   * layoutFanhui field, which unbind clears separately.
   */
  private View layoutFanhuiView;

  private View btnPayView;

  private View llLookRoadView;

  private View lookHouseTypeView;

  private View llChoseTimeView;

  private View btnBrdView;

  private View laFenxView;

  public OrderDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string goes into the exception ButterKnife throws when the id is absent from
    // the layout, so a missing view fails here during binding rather than later as a null field.
    view = finder.findRequiredView(source, R.id.layout_fanhui, "field 'layoutFanhui' and method 'onClick'");
    target.layoutFanhui = finder.castView(view, R.id.layout_fanhui, "field 'layoutFanhui'", RelativeLayout.class);
    layoutFanhuiView = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only view wired to the no-argument onClick; the other six clickable views
        // share onViewClicked.
        target.onClick();
      }
    });
    target.endPayTime = finder.findRequiredViewAsType(source, R.id.end_pay_time, "field 'endPayTime'", TextView.class);
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.totalMoney = finder.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.mStatus = finder.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    // findRequiredView and castView are used here instead of findRequiredViewAsType because the
    // untyped view is also needed for the listener and the private field.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along, so one onViewClicked method serves btnPay, llLookRoad,
        // lookHouseType, llChoseTime, btnBrd and laFenx and can tell them apart.
        target.onViewClicked(p0);
      }
    });
    target.cellName = finder.findRequiredViewAsType(source, R.id.cell_name, "field 'cellName'", TextView.class);
    target.cellAddress = finder.findRequiredViewAsType(source, R.id.cell_address, "field 'cellAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_look_road, "field 'llLookRoad' and method 'onViewClicked'");
    target.llLookRoad = finder.castView(view, R.id.ll_look_road, "field 'llLookRoad'", LinearLayout.class);
    llLookRoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.houseType = finder.findRequiredViewAsType(source, R.id.house_type, "field 'houseType'", TextView.class);
    view = finder.findRequiredView(source, R.id.look_house_type, "field 'lookHouseType' and method 'onViewClicked'");
    target.lookHouseType = finder.castView(view, R.id.look_house_type, "field 'lookHouseType'", LinearLayout.class);
    lookHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkTime = finder.findRequiredViewAsType(source, R.id.check_time, "field 'checkTime'", TextView.class);
    target.houseEquip = finder.findRequiredViewAsType(source, R.id.house_equip, "field 'houseEquip'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phoneNum = finder.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    target.planeTime = finder.findRequiredViewAsType(source, R.id.plane_time, "field 'planeTime'", TextView.class);
    target.invoice = finder.findRequiredViewAsType(source, R.id.invoice, "field 'invoice'", TextView.class);
    target.orderNum = finder.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = finder.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    // deadTime is bound as a LinearLayout, not a TextView; the lookup fails if the view at this id
    // cannot be cast to that type.
    target.deadTime = finder.findRequiredViewAsType(source, R.id.dead_time, "field 'deadTime'", LinearLayout.class);
    target.totalDays = finder.findRequiredViewAsType(source, R.id.total_days, "field 'totalDays'", TextView.class);
    target.in = finder.findRequiredViewAsType(source, R.id.in, "field 'in'", TextView.class);
    target.out = finder.findRequiredViewAsType(source, R.id.out, "field 'out'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_chose_time, "field 'llChoseTime' and method 'onViewClicked'");
    target.llChoseTime = finder.castView(view, R.id.ll_chose_time, "field 'llChoseTime'", RelativeLayout.class);
    llChoseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_brd, "field 'btnBrd' and method 'onViewClicked'");
    target.btnBrd = finder.castView(view, R.id.btn_brd, "field 'btnBrd'", TextView.class);
    btnBrdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names and resource ids differ from here on (texTzr to aod_tzr, laTzr to aod_la_tzr),
    // so renaming either side must keep this pairing.
    target.texTzr = finder.findRequiredViewAsType(source, R.id.aod_tzr, "field 'texTzr'", TextView.class);
    target.laTzr = finder.findRequiredViewAsType(source, R.id.aod_la_tzr, "field 'laTzr'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.aod_fenx, "field 'laFenx' and method 'onViewClicked'");
    target.laFenx = finder.castView(view, R.id.aod_fenx, "field 'laFenx'", RelativeLayout.class);
    laFenxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutFp = finder.findRequiredViewAsType(source, R.id.layoutfp, "field 'layoutFp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here instead of dereferencing the view fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields lets the views be collected with the layout even if the
    // activity object lives on.
    target.layoutFanhui = null;
    target.endPayTime = null;
    target.tv1 = null;
    target.totalMoney = null;
    target.mStatus = null;
    target.btnPay = null;
    target.cellName = null;
    target.cellAddress = null;
    target.llLookRoad = null;
    target.houseType = null;
    target.lookHouseType = null;
    target.checkTime = null;
    target.houseEquip = null;
    target.name = null;
    target.phoneNum = null;
    target.planeTime = null;
    target.invoice = null;
    target.orderNum = null;
    target.orderTime = null;
    target.deadTime = null;
    target.totalDays = null;
    target.in = null;
    target.out = null;
    target.llChoseTime = null;
    target.btnBrd = null;
    target.texTzr = null;
    target.laTzr = null;
    target.laFenx = null;
    target.layoutFp = null;

    // Removing each listener drops the captured target reference held by the view, and nulling the
    // field means this binding holds nothing either.
    layoutFanhuiView.setOnClickListener(null);
    layoutFanhuiView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    llLookRoadView.setOnClickListener(null);
    llLookRoadView = null;
    lookHouseTypeView.setOnClickListener(null);
    lookHouseTypeView = null;
    llChoseTimeView.setOnClickListener(null);
    llChoseTimeView = null;
    btnBrdView.setOnClickListener(null);
    btnBrdView = null;
    laFenxView.setOnClickListener(null);
    laFenxView = null;

    // Cleared last, so the null check at the top of unbind only trips once every step above has
    // run.
    this.target = null;
  }
}
