/*
 * Assigns SearchActivity's annotated view fields from the source and sends taps on the back layout
 * to onClick. The constructor looks up each required view by id and type, and a missing view makes
 * the lookup fail. It keeps the back view so its listener can be removed later. unbind clears
 * everything and works only once, because a second call finds target null and throws.
 */
package com.fenrebex.citysharehouse.module.my.activity;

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

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Back view kept so unbind can detach the click listener set below.
   */
  private View view2131755186;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.edtSearch = finder.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvOk = finder.findRequiredViewAsType(source, R.id.ok, "field 'tvOk'", TextView.class);
    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    // Found untyped first so the same view can be cast into the field and also given the click
    // listener.
    view = finder.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = finder.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    view2131755186 = view;
    // The debouncing listener drops extra taps that arrive before the previous tap has been
    // handled, then calls onClick.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtSearch = null;
    target.tvOk = null;
    target.lvView = null;
    target.layoutBack = null;
    target.layoutRefreshLayout = null;

    view2131755186.setOnClickListener(null);
    view2131755186 = null;

    // Nulling target marks the binding as cleared, which the check at the top of unbind relies on.
    this.target = null;
  }
}
