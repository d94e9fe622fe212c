/*
 * Butter Knife binding for TodayMingXiActivity. The constructor looks up each of the eight views
 * by resource id and assigns it to the matching field on the target. unbind sets those same fields
 * back to null and drops the target reference, so the binding can only be cleared once.
 */
package com.fenrebex.citysharehouse.module.recruit.activiy;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

// Generated code from Butter Knife. Do not modify!
public class TodayMingXiActivity_ViewBinding<T extends TodayMingXiActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType is asked for a view of the stated class under each id; the quoted field
   * name is there to identify the field when a view is missing or of the wrong type.
   */
  public TodayMingXiActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.todaymingxiLogo = finder.findRequiredViewAsType(source, R.id.todaymingxi_logo, "field 'todaymingxiLogo'", ImageView.class);
    target.todaymingxiTitle = finder.findRequiredViewAsType(source, R.id.todaymingxi_title, "field 'todaymingxiTitle'", TextView.class);
    target.todaymingxiAddress = finder.findRequiredViewAsType(source, R.id.todaymingxi_address, "field 'todaymingxiAddress'", TextView.class);
    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
    target.historyMingxi = finder.findRequiredViewAsType(source, R.id.history_mingxi, "field 'historyMingxi'", LinearLayout.class);
    target.butTF = finder.findRequiredViewAsType(source, R.id.btn_tf, "field 'butTF'", Button.class);
    target.btnBJ = finder.findRequiredViewAsType(source, R.id.btn_bj, "field 'btnBJ'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.todaymingxiLogo = null;
    target.todaymingxiTitle = null;
    target.todaymingxiAddress = null;
    target.lvView = null;
    target.layoutRefreshLayout = null;
    target.historyMingxi = null;
    target.butTF = null;
    target.btnBJ = null;

    // Dropping the reference is what makes a later unbind call fail the check above.
    this.target = null;
  }
}
