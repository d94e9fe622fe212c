/*
 * Butter Knife calls this to bind a CleaningActivity; it creates the binding that fills the
 * activity's view fields.
 */
package com.fenrebex.citysharehouse.module.cleaning;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CleaningActivity_ViewBinder implements ViewBinder<CleaningActivity> {
  @Override
  public Unbinder bind(Finder finder, CleaningActivity target, Object source) {
    return new CleaningActivity_ViewBinding<>(target, finder, source);
  }
}
