/*
 * Connects CheckDetailsActivity's view fields and click handling to the inflated layout, then
 * undoes it. The constructor looks up each required view by id in source, assigns it to the
 * matching field on target, and routes clicks from nine views to target.onClick. unbind clears
 * those fields, detaches the listeners and drops target. The constructor must run before unbind,
 * and a second unbind throws.
 */
package com.fenrebex.citysharehouse.module.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.loonggg.rvbanner.lib.RecyclerViewBanner;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.view.NoScrollGridView;
import com.youth.banner.Banner;

public class CheckDetailsActivity_ViewBinding<T extends CheckDetailsActivity> implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each clickable view is also kept here, apart from target's fields, so unbind can remove its
   * listener after those fields are nulled. The last three have no field on target at all.
   */
  private View layoutBackView;

  private View layoutTimeView;

  private View tvAppointmentView;

  private View llVideoView;

  private View moreInfoView;

  private View llCollectionView;

  private View hotelSyView;

  private View ckDianpView;

  private View ruzhuDaohangView;

  public CheckDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each click-bound view: looked up once, cast into the target field if there is
    // one, then given its listener.
    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent from
    // the layout or the view has another type. A layout change therefore fails at bind time rather
    // than as a later null.
    target.recyBannerTop = finder.findRequiredViewAsType(source, R.id.recy_banner_top, "field 'recyBannerTop'", RecyclerViewBanner.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.grView = finder.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
    // The description names both the field and the method, so a missing-view error points at both
    // uses.
    view = finder.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = finder.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    layoutBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread runs the
    // re-enable step posted by the previous click, so a quick double tap reaches onClick once. All
    // nine listeners call the same onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
    target.layoutTime = finder.castView(view, R.id.layout_time, "field 'layoutTime'", RelativeLayout.class);
    layoutTimeView = view;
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
    // Plain display fields, bound without listeners.
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.roomElse = finder.findRequiredViewAsType(source, R.id.room_else, "field 'roomElse'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onClick'");
    target.llVideo = finder.castView(view, R.id.ll_video, "field 'llVideo'", RelativeLayout.class);
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.houseNum = finder.findRequiredViewAsType(source, R.id.house_num, "field 'houseNum'", TextView.class);
    target.floor = finder.findRequiredViewAsType(source, R.id.floor, "field 'floor'", TextView.class);
    target.mStatus = finder.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    target.roomNum = finder.findRequiredViewAsType(source, R.id.room_num, "field 'roomNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.more_info, "field 'moreInfo' and method 'onClick'");
    target.moreInfo = finder.castView(view, R.id.more_info, "field 'moreInfo'", TextView.class);
    moreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressDetail = finder.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", TextView.class);
    target.ivCollection = finder.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onClick'");
    target.llCollection = finder.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The id is R.id.sorollview while the field is scrollView. This line alone maps one to the
    // other.
    target.scrollView = finder.findRequiredViewAsType(source, R.id.sorollview, "field 'scrollView'", ScrollView.class);
    target.texCkDps = finder.findRequiredViewAsType(source, R.id.ck_dps, "field 'texCkDps'", TextView.class);
    target.texCkPs = finder.findRequiredViewAsType(source, R.id.ck_ps, "field 'texCkPs'", TextView.class);
    target.texCkDe = finder.findRequiredViewAsType(source, R.id.ck_date, "field 'texCkDe'", TextView.class);
    target.texPhone = finder.findRequiredViewAsType(source, R.id.phone, "field 'texPhone'", TextView.class);
    // These three ids are bound only for clicks. Their description names just the method, and
    // target gets no field for them.
    view = finder.findRequiredView(source, R.id.hotel_sy, "method 'onClick'");
    hotelSyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ck_dianp, "method 'onClick'");
    ckDianpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ruzhu_daohang, "method 'onClick'");
    ruzhuDaohangView = view;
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
    // Guards against a second unbind, since this.target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling target's fields lets the activity drop its references to the views of the bound
    // layout.
    target.recyBannerTop = null;
    target.tvNumber = null;
    target.grView = null;
    target.layoutBack = null;
    target.layoutTime = null;
    target.tvAppointment = null;
    target.name = null;
    target.type = null;
    target.roomElse = null;
    target.tvMoney = null;
    target.tvContent = null;
    target.llVideo = null;
    target.time = null;
    target.houseNum = null;
    target.floor = null;
    target.mStatus = null;
    target.roomNum = null;
    target.moreInfo = null;
    target.addressDetail = null;
    target.ivCollection = null;
    target.llCollection = null;
    target.banner = null;
    target.scrollView = null;
    target.texCkDps = null;
    target.texCkPs = null;
    target.texCkDe = null;
    target.texPhone = null;

    // Each listener is removed before its view reference is dropped. The anonymous listener
    // captures target, so otherwise the view would keep the activity reachable.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    tvAppointmentView.setOnClickListener(null);
    tvAppointmentView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    moreInfoView.setOnClickListener(null);
    moreInfoView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    hotelSyView.setOnClickListener(null);
    hotelSyView = null;
    ckDianpView.setOnClickListener(null);
    ckDianpView = null;
    ruzhuDaohangView.setOnClickListener(null);
    ruzhuDaohangView = null;

    // Cleared last. After this the binding is spent, and any further unbind throws.
    this.target = null;
  }
}
