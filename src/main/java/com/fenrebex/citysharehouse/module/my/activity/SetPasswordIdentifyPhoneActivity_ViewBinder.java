/*
 * Creates the view binding for a SetPasswordIdentifyPhoneActivity by passing target, finder and
 * source to SetPasswordIdentifyPhoneActivity_ViewBinding and returning its Unbinder.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetPasswordIdentifyPhoneActivity_ViewBinder implements ViewBinder<SetPasswordIdentifyPhoneActivity> {
  @Override
  public Unbinder bind(final Finder finder, final SetPasswordIdentifyPhoneActivity target,
      Object source) {
    return new SetPasswordIdentifyPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
