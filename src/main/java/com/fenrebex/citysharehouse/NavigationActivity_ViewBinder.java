/*
 * Implements ButterKnife's ViewBinder for NavigationActivity; each bind call returns a new
 * NavigationActivity_ViewBinding built from the target, finder and source.
 */
package com.fenrebex.citysharehouse;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NavigationActivity_ViewBinder implements ViewBinder<NavigationActivity> {
  @Override
  public Unbinder bind(Finder finder, NavigationActivity target, Object source) {
    return new NavigationActivity_ViewBinding<>(target, finder, source);
  }
}
