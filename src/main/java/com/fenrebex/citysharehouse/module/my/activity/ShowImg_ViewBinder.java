/*
 * Creates ShowImg_ViewBinding for the given target and source and returns it as the Unbinder that
 * releases the bindings.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowImg_ViewBinder implements ViewBinder<ShowImg> {
  @Override
  public Unbinder bind(Finder finder, ShowImg target, Object source) {
    return new ShowImg_ViewBinding<>(target, finder, source);
  }
}
