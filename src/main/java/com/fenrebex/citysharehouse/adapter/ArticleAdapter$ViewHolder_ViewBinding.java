/*
 * Binds an ArticleAdapter.ViewHolder's image, two text views and tag flow layout by looking each
 * one up by id in the source view, and unbinds by nulling them.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ArticleAdapter$ViewHolder_ViewBinding<T extends ArticleAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public ArticleAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and cast to the given type; the quoted field name labels the error
    // raised when the view is missing or of another class.
    target.ivAppliancesIcon = finder.findRequiredViewAsType(source, R.id.main_img, "field 'ivAppliancesIcon'", ImageView.class);
    target.texName = finder.findRequiredViewAsType(source, R.id.main_name, "field 'texName'", TextView.class);
    target.texCon = finder.findRequiredViewAsType(source, R.id.main_con, "field 'texCon'", TextView.class);
    target.layoutFl = finder.findRequiredViewAsType(source, R.id.layout_fl, "field 'layoutFl'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAppliancesIcon = null;
    target.texName = null;
    target.texCon = null;
    target.layoutFl = null;

    this.target = null;
  }
}
