/*
 * Butter Knife binding for CommonProblemActivity: the constructor puts the ListView with id
 * lv_view into the activity's lvView field, and unbind() clears it again.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class CommonProblemActivity_ViewBinding<T extends CommonProblemActivity> implements Unbinder {
  protected T target;

  public CommonProblemActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvView = null;

    this.target = null;
  }
}
