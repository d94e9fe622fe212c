/*
 * Binds the views of HouseDetailsActivity's layout to its fields, routes clicks on fifteen of them
 * to the activity's click handlers, and undoes both in unbind. The constructor looks up each view
 * id in source through the Finder and stores the typed view in a field of target. For each
 * clickable view it also keeps the untyped View in a private field, so unbind can later detach
 * that view's listener. Construction and unbind pair one to one: unbind may run only once, and
 * afterwards the binding holds nothing.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

/**
 * T lets a subclass of HouseDetailsActivity reuse this binding. The activity's view fields must
 * not be private, because they are written and cleared directly from here.
 */
public class HouseDetailsActivity_ViewBinding<T extends HouseDetailsActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these View fields keeps one clickable view found in the constructor. findRequiredView
   * throws rather than returning null, so all of them are non-null once construction returns, and
   * unbind can clear their listeners without null checks.
   */
  private View viewTvIn;

  private View viewTvNext;

  private View viewLayoutBack;

  private View viewIvAlarm;

  private View viewLlPlaneJoin;

  private View viewLlSelf;

  private View viewLlCompany;

  private View viewLlCoupon;

  private View viewLlDetail;

  private View viewLlDetailTransport;

  private View viewFapiaoManager;

  private View viewLayouta;

  private View viewLayoutd;

  private View viewTexAdd;

  private View viewHaXzfp;

  /**
   * target is final because each anonymous listener below captures it, so the views keep the
   * activity reachable through their listeners until unbind removes them. The description strings
   * name the field and method for the error raised when an id is missing from the layout or the
   * view is of another type.
   */
  public HouseDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clicks on tvIn go to onViewClicked, while tvNext and layoutBack go to onClick. Both handlers
    // receive the clicked view as p0, so each must tell its sources apart by that view.
    view = finder.findRequiredView(source, R.id.tv_in, "field 'tvIn' and method 'onViewClicked'");
    target.tvIn = finder.castView(view, R.id.tv_in, "field 'tvIn'", TextView.class);
    viewTvIn = view;
    // DebouncingOnClickListener suppresses a second click that arrives before the first has been
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNext is also an id in the pay screen's layout; here it routes to onClick, there to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are bound with findRequiredViewAsType, which finds and casts in
    // one call and keeps no View reference of its own, so unbind only nulls the field for them.
    target.tvExpect = finder.findRequiredViewAsType(source, R.id.tv_expect, "field 'tvExpect'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = finder.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    viewLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_alarm, "field 'ivAlarm' and method 'onViewClicked'");
    target.ivAlarm = finder.castView(view, R.id.iv_alarm, "field 'ivAlarm'", ImageView.class);
    viewIvAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phoneNum = finder.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    view = finder.findRequiredView(source, R.id.ll_plane_join, "field 'llPlaneJoin' and method 'onViewClicked'");
    target.llPlaneJoin = finder.castView(view, R.id.ll_plane_join, "field 'llPlaneJoin'", RelativeLayout.class);
    viewLlPlaneJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_self, "field 'llSelf' and method 'onViewClicked'");
    target.llSelf = finder.castView(view, R.id.ll_self, "field 'llSelf'", LinearLayout.class);
    viewLlSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = finder.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    viewLlCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coupon = finder.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalMoney = finder.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    viewLlDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.tvTotalMoney = finder.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_detail_transport, "field 'llDetailTransport' and method 'onViewClicked'");
    target.llDetailTransport = finder.castView(view, R.id.ll_detail_transport, "field 'llDetailTransport'", RelativeLayout.class);
    viewLlDetailTransport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fapiao_manager, "field 'fapiaoManager' and method 'onViewClicked'");
    target.fapiaoManager = finder.castView(view, R.id.fapiao_manager, "field 'fapiaoManager'", RelativeLayout.class);
    viewFapiaoManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.youxiang = finder.findRequiredViewAsType(source, R.id.youxiang, "field 'youxiang'", EditText.class);
    target.fapiaoName = finder.findRequiredViewAsType(source, R.id.fapiao_name, "field 'fapiaoName'", TextView.class);
    target.fapiaoTel = finder.findRequiredViewAsType(source, R.id.fapiao_tel, "field 'fapiaoTel'", TextView.class);
    target.fapiaoDizhi = finder.findRequiredViewAsType(source, R.id.fapiao_dizhi, "field 'fapiaoDizhi'", TextView.class);
    // Field names do not always follow the ids: laFollow and laNum bind ha_follow and ha_num,
    // layoutx binds youx, and the fields from ediGssf to AddLayout bind ids starting with ah, ahd
    // or layout_gs. Search layouts by the id shown here, not by the field name.
    target.laFollow = finder.findRequiredViewAsType(source, R.id.ha_follow, "field 'laFollow'", LinearLayout.class);
    target.laNum = finder.findRequiredViewAsType(source, R.id.ha_num, "field 'laNum'", LinearLayout.class);
    // layouta and layoutd are bound from ids c and d, so renaming either id in the layout means
    // changing both lines that use it here.
    view = finder.findRequiredView(source, R.id.c, "field 'layouta' and method 'onViewClicked'");
    target.layouta = finder.castView(view, R.id.c, "field 'layouta'", LinearLayout.class);
    viewLayouta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.d, "field 'layoutd' and method 'onViewClicked'");
    target.layoutd = finder.castView(view, R.id.d, "field 'layoutd'", LinearLayout.class);
    viewLayoutd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imga = finder.findRequiredViewAsType(source, R.id.imga, "field 'imga'", ImageView.class);
    target.imgb = finder.findRequiredViewAsType(source, R.id.imgb, "field 'imgb'", ImageView.class);
    target.layoutx = finder.findRequiredViewAsType(source, R.id.youx, "field 'layoutx'", LinearLayout.class);
    target.ediGssf = finder.findRequiredViewAsType(source, R.id.ah_gssf, "field 'ediGssf'", EditText.class);
    target.editSfz = finder.findRequiredViewAsType(source, R.id.ah_sfz, "field 'editSfz'", EditText.class);
    target.layout_yh = finder.findRequiredViewAsType(source, R.id.ah_yh_lat, "field 'layout_yh'", RelativeLayout.class);
    target.textView_Yhje = finder.findRequiredViewAsType(source, R.id.ah_yhje, "field 'textView_Yhje'", TextView.class);
    // The cast check means the layout must use the same RecyclerView class imported here, or
    // binding fails with this field's description.
    target.recyslerview = finder.findRequiredViewAsType(source, R.id.ahd_price_detail, "field 'recyslerview'", RecyclerView.class);
    target.layFap = finder.findRequiredViewAsType(source, R.id.ahd_fap, "field 'layFap'", RelativeLayout.class);
    target.AddLayout = finder.findRequiredViewAsType(source, R.id.layout_gs, "field 'AddLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.add, "field 'texAdd' and method 'onViewClicked'");
    target.texAdd = finder.castView(view, R.id.add, "field 'texAdd'", TextView.class);
    viewTexAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ha_xzfp only gets a click listener and no field of target is set for it. The view is kept
    // only in viewHaXzfp, and unbind has nothing to clear on the activity for it.
    view = finder.findRequiredView(source, R.id.ha_xzfp, "method 'onViewClicked'");
    viewHaXzfp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears in a fixed order. First it nulls the activity's view fields so the activity no longer
   * holds the layout. Then it clears each stored view's listener, so the views no longer hold the
   * activity through the captured target. Last it nulls this.target, which turns any later call
   * into an IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvIn = null;
    target.tvNext = null;
    target.tvExpect = null;
    target.layoutBack = null;
    target.title = null;
    target.address = null;
    target.time = null;
    target.ivAlarm = null;
    target.name = null;
    target.phoneNum = null;
    target.llPlaneJoin = null;
    target.llSelf = null;
    target.llCompany = null;
    target.coupon = null;
    target.llCoupon = null;
    target.totalMoney = null;
    target.llDetail = null;
    target.money = null;
    target.tvTotalMoney = null;
    target.llDetailTransport = null;
    target.fapiaoManager = null;
    target.youxiang = null;
    target.fapiaoName = null;
    target.fapiaoTel = null;
    target.fapiaoDizhi = null;
    target.laFollow = null;
    target.laNum = null;
    target.layouta = null;
    target.layoutd = null;
    target.imga = null;
    target.imgb = null;
    target.layoutx = null;
    target.ediGssf = null;
    target.editSfz = null;
    target.layout_yh = null;
    target.textView_Yhje = null;
    target.recyslerview = null;
    target.layFap = null;
    target.AddLayout = null;
    target.texAdd = null;

    // Setting the listener to null breaks the path from view to listener to target, so a view
    // still referenced elsewhere does not keep the activity in memory.
    viewTvIn.setOnClickListener(null);
    viewTvIn = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewIvAlarm.setOnClickListener(null);
    viewIvAlarm = null;
    viewLlPlaneJoin.setOnClickListener(null);
    viewLlPlaneJoin = null;
    viewLlSelf.setOnClickListener(null);
    viewLlSelf = null;
    viewLlCompany.setOnClickListener(null);
    viewLlCompany = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewLlDetail.setOnClickListener(null);
    viewLlDetail = null;
    viewLlDetailTransport.setOnClickListener(null);
    viewLlDetailTransport = null;
    viewFapiaoManager.setOnClickListener(null);
    viewFapiaoManager = null;
    viewLayouta.setOnClickListener(null);
    viewLayouta = null;
    viewLayoutd.setOnClickListener(null);
    viewLayoutd = null;
    viewTexAdd.setOnClickListener(null);
    viewTexAdd = null;
    // viewHaXzfp is cleared like the others even though no target field was set for it, because
    // its listener also captures target.
    viewHaXzfp.setOnClickListener(null);
    viewHaXzfp = null;

    this.target = null;
  }
}
