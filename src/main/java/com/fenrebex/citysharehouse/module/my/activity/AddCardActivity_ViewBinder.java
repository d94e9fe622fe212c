/*
 * ButterKnife entry point for AddCardActivity: each bind call builds a new
 * AddCardActivity_ViewBinding for the given target and view source, returned as its Unbinder.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddCardActivity_ViewBinder implements ViewBinder<AddCardActivity> {
  @Override
  public Unbinder bind(Finder finder, AddCardActivity target, Object source) {
    return new AddCardActivity_ViewBinding<>(target, finder, source);
  }
}
