/*
 * Connects HeOrderDetailsActivity's fields to the views in its layout and sends clicks to its
 * handlers. The constructor finds each required view by id, casts it to the field's type and
 * stores it on the target. The five clickable views are also kept in private fields so that unbind
 * can detach their listeners. unbind then clears every field, removes those listeners and drops
 * the target, so a binding can be released only once.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class HeOrderDetailsActivity_ViewBinding<T extends HeOrderDetailsActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View layoutFanhuiView;

  private View btnPayView;

  private View llLookRoadView;

  private View lookHouseTypeView;

  private View fxLayoutView;

  /**
   * Each lookup passes a description naming the field, and for clickable views the method too,
   * which Butter Knife puts in its error when a required view is absent or of another type.
   */
  public HeOrderDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.layout_fanhui, "field 'layoutFanhui' and method 'onClick'");
    target.layoutFanhui = finder.castView(view, R.id.layout_fanhui, "field 'layoutFanhui'", RelativeLayout.class);
    layoutFanhuiView = view;
    // Clicks go through a debouncing listener, which ignores further clicks until the current one
    // has been handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.bgIv = finder.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
    target.endPayTime = finder.findRequiredViewAsType(source, R.id.end_pay_time, "field 'endPayTime'", TextView.class);
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.totalMoney = finder.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.mStatus = finder.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    // btn_pay, ll_look_road, look_house_type and aod_fenx all call onViewClicked with the clicked
    // view, which picks the action by its id.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.deadTime = finder.findRequiredViewAsType(source, R.id.dead_time, "field 'deadTime'", LinearLayout.class);
    target.texTzr = finder.findRequiredViewAsType(source, R.id.oda_tzr, "field 'texTzr'", TextView.class);
    view = finder.findRequiredView(source, R.id.aod_fenx, "field 'fxLayout' and method 'onViewClicked'");
    target.fxLayout = finder.castView(view, R.id.aod_fenx, "field 'fxLayout'", RelativeLayout.class);
    fxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field layoutFp is bound to the view with id fab.
    target.layoutFp = finder.findRequiredViewAsType(source, R.id.fab, "field 'layoutFp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutFanhui = null;
    target.bgIv = null;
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
    target.texTzr = null;
    target.fxLayout = null;
    target.layoutFp = null;

    // Removing the listeners means the views no longer keep the activity reachable through the
    // anonymous listeners, which hold target.
    layoutFanhuiView.setOnClickListener(null);
    layoutFanhuiView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    llLookRoadView.setOnClickListener(null);
    llLookRoadView = null;
    lookHouseTypeView.setOnClickListener(null);
    lookHouseTypeView = null;
    fxLayoutView.setOnClickListener(null);
    fxLayoutView = null;

    // Cleared last so that the guard at the top rejects any later call.
    this.target = null;
  }
}
