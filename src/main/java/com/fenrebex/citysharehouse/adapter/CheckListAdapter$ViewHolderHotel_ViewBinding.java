/*
 * Binds the ten view fields of a CheckListAdapter.ViewHolderHotel through id lookups in the source
 * view; unbind nulls all of them and then drops the holder reference.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CheckListAdapter$ViewHolderHotel_ViewBinding<T extends CheckListAdapter.ViewHolderHotel>
    implements Unbinder {
  protected T target;

  public CheckListAdapter$ViewHolderHotel_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups are required and typed, so a missing or mismatched view fails the bind with the
    // quoted field name in the message. The id tv_fx fills texFv and the id sz fills txSz, so
    // these pairs must stay matched with the layout.
    target.layoutFl = finder.findRequiredViewAsType(source, R.id.layout_fl, "field 'layoutFl'", TagFlowLayout.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.texFv = finder.findRequiredViewAsType(source, R.id.tv_fx, "field 'texFv'", TextView.class);
    target.tvGrade = finder.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvComment = finder.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.img = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'img'", ImageView.class);
    target.tvIntro = finder.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.txSz = finder.findRequiredViewAsType(source, R.id.sz, "field 'txSz'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing this.target last makes a repeated unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutFl = null;
    target.tvTitle = null;
    target.texFv = null;
    target.tvGrade = null;
    target.tvComment = null;
    target.tvDistance = null;
    target.tvPrice = null;
    target.img = null;
    target.tvIntro = null;
    target.txSz = null;

    this.target = null;
  }
}
