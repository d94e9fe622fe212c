/*
 * Creates a PaidFragment_ViewBinding for the fragment, which binds its @BindView fields. The
 * returned Unbinder is what releases them.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binder that creates the view binding for PaidFragment.
 */
public final class PaidFragment_ViewBinder implements ViewBinder<PaidFragment> {
  @Override
  public Unbinder bind(Finder finder, PaidFragment target, Object source) {
    return new PaidFragment_ViewBinding<>(target, finder, source);
  }
}
