/*
 * Butter Knife entry point for CompletedFragment: bind returns a new CompletedFragment_ViewBinding
 * for the target and source as its Unbinder.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompletedFragment_ViewBinder implements ViewBinder<CompletedFragment> {
  @Override
  public Unbinder bind(Finder finder, CompletedFragment target, Object source) {
    return new CompletedFragment_ViewBinding<>(target, finder, source);
  }
}
