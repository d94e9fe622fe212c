/*
 * Butter Knife binding for StayNavagationActivity. The constructor finds each required view in
 * source, stores it in the activity's fields and sends both buttons' clicks to onClick; unbind
 * reverses this.
 */
package com.fenrebex.citysharehouse.module.staynavagation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class StayNavagationActivity_ViewBinding<T extends StayNavagationActivity> implements Unbinder {
  protected T target;

  /**
   * Button views are kept so unbind can detach their listeners.
   */
  private View view2131755213;

  private View view2131755460;

  public StayNavagationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ruzhuFangjian = finder.findRequiredViewAsType(source, R.id.ruzhu_fangjian, "field 'ruzhuFangjian'", TextView.class);
    target.ruzhuTime = finder.findRequiredViewAsType(source, R.id.ruzhu_time, "field 'ruzhuTime'", TextView.class);
    target.ruzhuDizhi = finder.findRequiredViewAsType(source, R.id.ruzhu_dizhi, "field 'ruzhuDizhi'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.ruzhu_daohang, "field 'ruzhuDaohang' and method 'onClick'");
    target.ruzhuDaohang = finder.castView(view, R.id.ruzhu_daohang, "field 'ruzhuDaohang'", Button.class);
    view2131755213 = view;
    // doClick passes the click on to the activity's one onClick, which switches on the view id.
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ruzhuFangjian = null;
    target.ruzhuTime = null;
    target.ruzhuDizhi = null;
    target.ruzhuDaohang = null;
    target.ruzhuKaimen = null;
    target.texFjh = null;

    // The listeners are removed so these views no longer call into the activity after unbinding.
    view2131755213.setOnClickListener(null);
    view2131755213 = null;
    view2131755460.setOnClickListener(null);
    view2131755460 = null;

    this.target = null;
  }
}
