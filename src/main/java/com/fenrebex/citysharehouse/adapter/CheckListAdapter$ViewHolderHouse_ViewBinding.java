/*
 * Binds the eight view fields of a CheckListAdapter.ViewHolderHouse, including its TagFlowLayout,
 * through id lookups in the source view; unbind nulls them and then the target reference.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CheckListAdapter$ViewHolderHouse_ViewBinding<T extends CheckListAdapter.ViewHolderHouse>
    implements Unbinder {
  protected T target;

  public CheckListAdapter$ViewHolderHouse_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required and cast to the named type, so the bound layout must contain all
    // eight ids, tv_time and tv_content included.
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = finder.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.layoutFl = finder.findRequiredViewAsType(source, R.id.layout_fl, "field 'layoutFl'", TagFlowLayout.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the saved target is null, which is what makes a second call throw
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.tvMoney = null;
    target.layoutFl = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvDistance = null;

    this.target = null;
  }
}
