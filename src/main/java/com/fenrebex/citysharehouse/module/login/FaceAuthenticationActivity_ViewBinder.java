/*
 * Creates the FaceAuthenticationActivity binding for a target and view source; the returned
 * Unbinder later releases the bound views.
 */
package com.fenrebex.citysharehouse.module.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FaceAuthenticationActivity_ViewBinder implements ViewBinder<FaceAuthenticationActivity> {
  @Override
  public Unbinder bind(Finder finder, FaceAuthenticationActivity target, Object source) {
    return new FaceAuthenticationActivity_ViewBinding<>(target, finder, source);
  }
}
