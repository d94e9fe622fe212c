/*
 * Creates the field and click binding for a CleaningListActivity and returns it as the Unbinder
 * that clears it later.
 */
package com.fenrebex.citysharehouse.module.cleaning;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CleaningListActivity_ViewBinder implements ViewBinder<CleaningListActivity> {
  @Override
  public Unbinder bind(Finder finder, CleaningListActivity target, Object source) {
    return new CleaningListActivity_ViewBinding<>(target, finder, source);
  }
}
