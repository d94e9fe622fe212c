/*
 * Butter Knife calls this to bind a CleaningDetailedActivity; it creates the binding that fills
 * the activity's view fields.
 */
package com.fenrebex.citysharehouse.module.cleaning;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CleaningDetailedActivity_ViewBinder implements ViewBinder<CleaningDetailedActivity> {
  @Override
  public Unbinder bind(Finder finder, CleaningDetailedActivity target, Object source) {
    return new CleaningDetailedActivity_ViewBinding<>(target, finder, source);
  }
}
