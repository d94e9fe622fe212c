/*
 * Generated ButterKnife binding for XiaoquListAdapter.ViewHolderHouse. The constructor finds seven
 * views in the house row layout, namely the icon, title, intro, price, tag flow layout, time and
 * content. It assigns each one to the holder field of the same role. unbind clears the same fields
 * and releases the holder, so it may run only once per binding.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class XiaoquListAdapter$ViewHolderHouse_ViewBinding<T extends XiaoquListAdapter.ViewHolderHouse> implements Unbinder {
  protected T target;

  public XiaoquListAdapter$ViewHolderHouse_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType fail and report the
    // quoted field name.
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = finder.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.layoutFl = finder.findRequiredViewAsType(source, R.id.layout_fl, "field 'layoutFl'", TagFlowLayout.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a repeated call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.tvMoney = null;
    target.layoutFl = null;
    target.tvTime = null;
    target.tvContent = null;

    this.target = null;
  }
}
