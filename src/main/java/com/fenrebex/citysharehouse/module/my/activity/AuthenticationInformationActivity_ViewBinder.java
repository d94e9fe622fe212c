/*
 * ButterKnife entry point for AuthenticationInformationActivity; each bind creates a new
 * AuthenticationInformationActivity_ViewBinding over the target and source, and that object also
 * serves as its Unbinder.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthenticationInformationActivity_ViewBinder implements ViewBinder<AuthenticationInformationActivity> {
  @Override
  public Unbinder bind(Finder finder, AuthenticationInformationActivity target, Object source) {
    return new AuthenticationInformationActivity_ViewBinding<>(target, finder, source);
  }
}
