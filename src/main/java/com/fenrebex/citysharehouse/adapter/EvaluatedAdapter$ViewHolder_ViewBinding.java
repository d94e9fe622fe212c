/*
 * Puts the seven views of an evaluated-order row into its holder when the holder is built, and on
 * unbind clears them so the holder no longer refers to the row.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

/**
 * Fills each EvaluatedAdapter.ViewHolder field from the row view, and nulls them on unbind.
 */
public class EvaluatedAdapter$ViewHolder_ViewBinding<T extends EvaluatedAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public EvaluatedAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: if an id is missing or the view has another type, ButterKnife
    // throws, and the quoted field name goes into the message.
    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    target.mType = finder.findRequiredViewAsType(source, R.id.m_type, "field 'mType'", TextView.class);
    target.checkTime = finder.findRequiredViewAsType(source, R.id.check_time, "field 'checkTime'", TextView.class);
    target.totalMoney = finder.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.releaseTime = finder.findRequiredViewAsType(source, R.id.release_time, "field 'releaseTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first; after one unbind it is null, so a second call throws
    // rather than clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.mName = null;
    target.mType = null;
    target.checkTime = null;
    target.totalMoney = null;
    target.content = null;
    target.releaseTime = null;

    this.target = null;
  }
}
