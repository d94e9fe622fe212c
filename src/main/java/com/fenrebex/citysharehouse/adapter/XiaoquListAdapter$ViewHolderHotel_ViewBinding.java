/*
 * Generated ButterKnife binding for XiaoquListAdapter.ViewHolderHotel. The constructor looks up
 * seven views in the hotel row layout, namely the tag flow layout, title, grade, comment count,
 * distance, price and image. It stores each one into the matching holder field. unbind nulls those
 * same fields and then forgets the holder, so each binding can be cleared once.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class XiaoquListAdapter$ViewHolderHotel_ViewBinding<T extends XiaoquListAdapter.ViewHolderHotel> implements Unbinder {
  protected T target;

  public XiaoquListAdapter$ViewHolderHotel_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup must find a view of the given class under that id, or findRequiredViewAsType
    // reports the named field as the one that failed.
    target.layoutFl = finder.findRequiredViewAsType(source, R.id.layout_fl, "field 'layoutFl'", TagFlowLayout.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGrade = finder.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvComment = finder.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The img field is bound from the iv_icon id, so the field name and the id differ here.
    target.img = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind after the target has been cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutFl = null;
    target.tvTitle = null;
    target.tvGrade = null;
    target.tvComment = null;
    target.tvDistance = null;
    target.tvPrice = null;
    target.img = null;

    this.target = null;
  }
}
