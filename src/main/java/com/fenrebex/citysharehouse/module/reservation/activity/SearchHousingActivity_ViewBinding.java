/*
 * Looks up the search screen's five views from the source and stores them in the activity's
 * fields. It also routes clicks on the back layout to the activity's onClick, and unbind nulls
 * those fields and removes the listener. Every lookup is required, so a layout without one of
 * these ids fails here instead of leaving a field null.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class SearchHousingActivity_ViewBinding<T extends SearchHousingActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view itself so unbind can remove its listener after the target's layoutBack
   * field is cleared.
   */
  private View layoutBackView;

  public SearchHousingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.edtSearch = finder.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvOk = finder.findRequiredViewAsType(source, R.id.ok, "field 'tvOk'", TextView.class);
    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    View view;
    view = finder.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = finder.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    layoutBackView = view;
    // Debounced, so repeated taps on back within the same frame reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.layoutRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; target becomes null only at the end of a completed one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtSearch = null;
    target.tvOk = null;
    target.lvView = null;
    target.layoutBack = null;
    target.layoutRefreshLayout = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;

    this.target = null;
  }
}
