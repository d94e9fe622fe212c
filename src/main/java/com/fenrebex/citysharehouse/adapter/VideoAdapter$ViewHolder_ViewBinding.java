/*
 * Generated ButterKnife binding that fills the four view fields of a VideoAdapter.ViewHolder from
 * the item layout in its constructor. It keeps the holder so that unbind can later null those
 * fields and then drop the reference.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class VideoAdapter$ViewHolder_ViewBinding<T extends VideoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public VideoAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view has
    // another type.
    target.texMz = finder.findRequiredViewAsType(source, R.id.vo_mz, "field 'texMz'", TextView.class);
    target.texDz = finder.findRequiredViewAsType(source, R.id.vo_dz, "field 'texDz'", TextView.class);
    target.imgYl = finder.findRequiredViewAsType(source, R.id.vo_yl, "field 'imgYl'", ImageView.class);
    target.texFbz = finder.findRequiredViewAsType(source, R.id.vo_fbz, "field 'texFbz'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.texMz = null;
    target.texDz = null;
    target.imgYl = null;
    target.texFbz = null;

    this.target = null;
  }
}
