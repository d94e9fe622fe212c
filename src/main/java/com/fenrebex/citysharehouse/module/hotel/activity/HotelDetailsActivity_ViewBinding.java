/*
 * Wires the hotel details screen's views into a HotelDetailsActivity and tears that wiring down
 * again. The constructor looks up each required view through the Finder, stores it in the matching
 * target field and, for seven clickable views, keeps its own reference and attaches a debouncing
 * listener that forwards to target.onClick. unbind reverses this: it nulls the target's view
 * fields, detaches and drops the seven listeners, then clears target. The target field doubles as
 * the bound/unbound flag, so the object supports exactly one bind followed by at most one
 * successful unbind.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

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
import com.zhy.view.flowlayout.TagFlowLayout;

public class HotelDetailsActivity_ViewBinding<T extends HotelDetailsActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value means the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Each of these seven fields holds a view that received a click listener, kept only so unbind
   * can remove that listener; the target does not expose two of them (hotel_sy and ruzhu_daohang)
   * as fields.
   */
  private View view2131755186;

  private View view2131755201;

  private View view2131755317;

  private View view2131755213;

  private View view2131755191;

  private View view2131755324;

  private View view2131755190;

  /**
   * The order of lookups matches unbind's field order but nothing depends on it; any required view
   * absent from source makes the Finder throw, so the constructor either binds everything or fails
   * partway.
   */
  public HotelDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyBannerTop = finder.findRequiredViewAsType(source, R.id.recy_banner_top, "field 'recyBannerTop'", RecyclerViewBanner.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The view is fetched untyped first because the same instance is both cast into the target
    // field and given a listener; the description string is only used in the Finder's error
    // message if the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.layout_review, "field 'layoutReview' and method 'onClick'");
    target.layoutReview = finder.castView(view, R.id.layout_review, "field 'layoutReview'", LinearLayout.class);
    view2131755317 = view;
    // All seven listeners call the same target.onClick with the clicked view, and the debouncing
    // base class drops a click that arrives before the previous one's dispatch has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_appointment, "field 'tvAppointment' and method 'onClick'");
    target.tvAppointment = finder.castView(view, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    view2131755201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.grView = finder.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
    view = finder.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = finder.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    view2131755186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.kaiye = finder.findRequiredViewAsType(source, R.id.kaiye, "field 'kaiye'", TextView.class);
    target.jiudianFen = finder.findRequiredViewAsType(source, R.id.jiudian_fen, "field 'jiudianFen'", TextView.class);
    target.jiudinaDianpin = finder.findRequiredViewAsType(source, R.id.jiudina_dianpin, "field 'jiudinaDianpin'", TextView.class);
    target.jiudianName = finder.findRequiredViewAsType(source, R.id.jiudian_name, "field 'jiudianName'", TextView.class);
    target.jiudianDaxiao = finder.findRequiredViewAsType(source, R.id.jiudian_daxiao, "field 'jiudianDaxiao'", TextView.class);
    target.jiudianJiage = finder.findRequiredViewAsType(source, R.id.jiudian_jiage, "field 'jiudianJiage'", TextView.class);
    target.jiudinaBianhao = finder.findRequiredViewAsType(source, R.id.jiudina_bianhao, "field 'jiudinaBianhao'", TextView.class);
    target.jiudianLouceng = finder.findRequiredViewAsType(source, R.id.jiudian_louceng, "field 'jiudianLouceng'", TextView.class);
    target.jiudianZhuangtai = finder.findRequiredViewAsType(source, R.id.jiudian_zhuangtai, "field 'jiudianZhuangtai'", TextView.class);
    target.jiudianFangjian = finder.findRequiredViewAsType(source, R.id.jiudian_fangjian, "field 'jiudianFangjian'", TextView.class);
    target.jiudinaDizhi = finder.findRequiredViewAsType(source, R.id.jiudina_dizhi, "field 'jiudinaDizhi'", TextView.class);
    view = finder.findRequiredView(source, R.id.jiudian_shoucang, "field 'jiudianShoucang' and method 'onClick'");
    target.jiudianShoucang = finder.castView(view, R.id.jiudian_shoucang, "field 'jiudianShoucang'", ImageView.class);
    view2131755191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jiudian_video, "field 'jiudianVideo' and method 'onClick'");
    target.jiudianVideo = finder.castView(view, R.id.jiudian_video, "field 'jiudianVideo'", RelativeLayout.class);
    view2131755324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Bound from R.id.sorollview exactly as named in the layout; the lookup must use this id even
    // though the field is scrollView.
    target.scrollView = finder.findRequiredViewAsType(source, R.id.sorollview, "field 'scrollView'", ScrollView.class);
    target.tagFlowLayout = finder.findRequiredViewAsType(source, R.id.layout_fl, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.texPhone = finder.findRequiredViewAsType(source, R.id.jiudian_num, "field 'texPhone'", TextView.class);
    // This view and ruzhu_daohang below are looked up only to attach a listener; no target field
    // receives them.
    view = finder.findRequiredView(source, R.id.hotel_sy, "method 'onClick'");
    view2131755190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ruzhu_daohang, "method 'onClick'");
    view2131755213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the guard and the field clears work on one reference while this.target
    // is still set.
    T target = this.target;
    // Checked first so a second unbind fails here instead of hitting a null view field further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's view fields lets the activity drop its references to the view
    // hierarchy.
    target.recyBannerTop = null;
    target.tvNumber = null;
    target.layoutReview = null;
    target.tvContent = null;
    target.tvAppointment = null;
    target.grView = null;
    target.layoutBack = null;
    target.kaiye = null;
    target.jiudianFen = null;
    target.jiudinaDianpin = null;
    target.jiudianName = null;
    target.jiudianDaxiao = null;
    target.jiudianJiage = null;
    target.jiudinaBianhao = null;
    target.jiudianLouceng = null;
    target.jiudianZhuangtai = null;
    target.jiudianFangjian = null;
    target.jiudinaDizhi = null;
    target.jiudianShoucang = null;
    target.jiudianVideo = null;
    target.banner = null;
    target.scrollView = null;
    target.tagFlowLayout = null;
    target.texPhone = null;

    // Each listener is removed before its field is nulled, because the listener holds the target
    // and would otherwise keep it reachable from the view.
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
    view2131755201.setOnClickListener(null);
    view2131755201 = null;
    view2131755186.setOnClickListener(null);
    view2131755186 = null;
    view2131755191.setOnClickListener(null);
    view2131755191 = null;
    view2131755324.setOnClickListener(null);
    view2131755324 = null;
    view2131755190.setOnClickListener(null);
    view2131755190 = null;
    view2131755213.setOnClickListener(null);
    view2131755213 = null;

    // Cleared last, after every other reference, so the guard above rejects any later call.
    this.target = null;
  }
}
