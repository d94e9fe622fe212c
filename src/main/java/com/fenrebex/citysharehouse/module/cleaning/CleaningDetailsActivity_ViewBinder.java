/*
 * Creates the field binding for a CleaningDetailsActivity and returns it as the Unbinder that
 * later clears those fields.
 */
package com.fenrebex.citysharehouse.module.cleaning;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CleaningDetailsActivity_ViewBinder implements ViewBinder<CleaningDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, CleaningDetailsActivity target, Object source) {
    return new CleaningDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
