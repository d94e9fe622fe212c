/*
 * Butter Knife binding for MyCollectionActivity: the RecyclerView with id my_recycler_view goes
 * into myRecyclerView, and unbind() sets it back to null.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class MyCollectionActivity_ViewBinding<T extends MyCollectionActivity> implements Unbinder {
  protected T target;

  public MyCollectionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A layout without my_recycler_view makes this lookup throw IllegalStateException.
    target.myRecyclerView = finder.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myRecyclerView = null;

    this.target = null;
  }
}
