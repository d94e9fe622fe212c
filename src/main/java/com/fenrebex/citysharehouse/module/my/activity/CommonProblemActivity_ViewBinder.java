/*
 * Binds a CommonProblemActivity by returning a new CommonProblemActivity_ViewBinding for the given
 * finder and source; that object's unbind clears the bindings.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonProblemActivity_ViewBinder implements ViewBinder<CommonProblemActivity> {
  @Override
  public Unbinder bind(Finder finder, CommonProblemActivity target, Object source) {
    return new CommonProblemActivity_ViewBinding<>(target, finder, source);
  }
}
