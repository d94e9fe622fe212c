/*
 * Butter Knife entry point for CWGLFragment: bind wraps the target and source in a new
 * CWGLFragment_ViewBinding.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CWGLFragment_ViewBinder implements ViewBinder<CWGLFragment> {
  @Override
  public Unbinder bind(Finder finder, CWGLFragment target, Object source) {
    return new CWGLFragment_ViewBinding<>(target, finder, source);
  }
}
