/*
 * Binds EstimatedActivity's nine view fields from source and sends clicks on tv_next to
 * onViewClicked; unbind undoes both. The binding keeps tvNextView so unbind can remove the
 * listener, and keeps target so a second unbind can be caught.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class EstimatedActivity_ViewBinding<T extends EstimatedActivity> implements Unbinder {
  protected T target;

  private View tvNextView;

  public EstimatedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.housingName = finder.findRequiredViewAsType(source, R.id.housing_name, "field 'housingName'", TextView.class);
    target.houseType = finder.findRequiredViewAsType(source, R.id.house_type, "field 'houseType'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.gridView = finder.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.signalGridView = finder.findRequiredViewAsType(source, R.id.signal_grid_view, "field 'signalGridView'", GridView.class);
    target.llScore = finder.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.goodsPoint = finder.findRequiredViewAsType(source, R.id.goods_point, "field 'goodsPoint'", LinearLayout.class);
    // tv_next is looked up once as a plain View and then cast for the field, so a single lookup
    // serves both the field and the click listener.
    View view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so a fast double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.housingName = null;
    target.houseType = null;
    target.content = null;
    target.gridView = null;
    target.signalGridView = null;
    target.llScore = null;
    target.goodsPoint = null;
    target.tvNext = null;

    // Removing the listener drops the anonymous class's hold on target, so the view no longer
    // reaches the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    this.target = null;
  }
}
