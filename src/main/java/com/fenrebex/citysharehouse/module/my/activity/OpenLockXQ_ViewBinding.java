/*
 * Looks up the OpenLockXQ screen's text views and buttons by resource id, stores them in the
 * target's fields, and sends clicks on the three buttons to the target's onClick. The constructor
 * does all lookups at once and keeps each button's View privately so unbind can later remove its
 * listener. unbind nulls the target fields, detaches the listeners and drops the target, so it can
 * run only once.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class OpenLockXQ_ViewBinding<T extends OpenLockXQ> implements Unbinder {
  protected T target;

  private View view2131755213;

  private View view2131755460;

  private View view2131755461;

  public OpenLockXQ_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or of another type, and the description
    // string names the field in that error.
    target.ruzhuFangjian = finder.findRequiredViewAsType(source, R.id.ruzhu_fangjian, "field 'ruzhuFangjian'", TextView.class);
    target.ruzhuTime = finder.findRequiredViewAsType(source, R.id.ruzhu_time, "field 'ruzhuTime'", TextView.class);
    target.ruzhuDizhi = finder.findRequiredViewAsType(source, R.id.ruzhu_dizhi, "field 'ruzhuDizhi'", TextView.class);
    // The button is fetched as a plain View first so the same object can be cast into the target
    // field and also kept for unbind.
    View view = finder.findRequiredView(source, R.id.ruzhu_daohang, "field 'ruzhuDaohang' and method 'onClick'");
    target.ruzhuDaohang = finder.castView(view, R.id.ruzhu_daohang, "field 'ruzhuDaohang'", Button.class);
    view2131755213 = view;
    // The debouncing listener drops rapid repeat clicks, and onClick receives the clicked view p0,
    // shared by all three buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ruzhu_kaimen, "field 'ruzhuKaimen' and method 'onClick'");
    target.ruzhuKaimen = finder.castView(view, R.id.ruzhu_kaimen, "field 'ruzhuKaimen'", Button.class);
    view2131755460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.texFjh = finder.findRequiredViewAsType(source, R.id.as_fjh, "field 'texFjh'", TextView.class);
    view = finder.findRequiredView(source, R.id.ruzhu_kaimens, "field 'ruzhuKaimens' and method 'onClick'");
    target.ruzhuKaimens = finder.castView(view, R.id.ruzhu_kaimens, "field 'ruzhuKaimens'", Button.class);
    view2131755461 = view;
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
    // A second call throws here because the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ruzhuFangjian = null;
    target.ruzhuTime = null;
    target.ruzhuDizhi = null;
    target.ruzhuDaohang = null;
    target.ruzhuKaimen = null;
    target.texFjh = null;
    target.ruzhuKaimens = null;

    // Each listener captures target, so clearing them keeps clicks from reaching a released
    // screen.
    view2131755213.setOnClickListener(null);
    view2131755213 = null;
    view2131755460.setOnClickListener(null);
    view2131755460 = null;
    view2131755461.setOnClickListener(null);
    view2131755461 = null;

    this.target = null;
  }
}
