/*
 * Creates an UnpaidFragment_ViewBinding for the given fragment and source. The Unbinder it returns
 * is what later clears the fragment's view fields.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binder that creates the view binding for UnpaidFragment.
 */
public final class UnpaidFragment_ViewBinder implements ViewBinder<UnpaidFragment> {
  @Override
  public Unbinder bind(Finder finder, UnpaidFragment target, Object source) {
    return new UnpaidFragment_ViewBinding<>(target, finder, source);
  }
}
