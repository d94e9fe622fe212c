/*
 * Creates the view binding for a SetPasswordActivity by handing target, finder and source to
 * SetPasswordActivity_ViewBinding and returning its Unbinder.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetPasswordActivity_ViewBinder implements ViewBinder<SetPasswordActivity> {
  @Override
  public Unbinder bind(final Finder finder, final SetPasswordActivity target, Object source) {
    return new SetPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
