/*
 * Creates the view binding for a SetActivity by passing target, finder and source to
 * SetActivity_ViewBinding and returning its Unbinder.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetActivity_ViewBinder implements ViewBinder<SetActivity> {
  @Override
  public Unbinder bind(final Finder finder, final SetActivity target, Object source) {
    return new SetActivity_ViewBinding<>(target, finder, source);
  }
}
