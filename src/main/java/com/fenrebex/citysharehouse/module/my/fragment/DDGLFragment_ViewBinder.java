/*
 * Butter Knife entry point for DDGLFragment: bind creates a DDGLFragment_ViewBinding for the
 * target and source.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DDGLFragment_ViewBinder implements ViewBinder<DDGLFragment> {
  @Override
  public Unbinder bind(Finder finder, DDGLFragment target, Object source) {
    return new DDGLFragment_ViewBinding<>(target, finder, source);
  }
}
