/*
 * The lookup goes through the finder against source and fails if lv_view is absent or is not a
 * ListView.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

/**
 * Binds lvView of a CompletedFragment, and nulls it again on unbind.
 */
public class CompletedFragment_ViewBinding<T extends CompletedFragment> implements Unbinder {
  protected T target;

  public CompletedFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind(), because target is set to null as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvView = null;

    this.target = null;
  }
}
