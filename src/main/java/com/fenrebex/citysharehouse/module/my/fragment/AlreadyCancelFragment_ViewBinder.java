/*
 * Butter Knife entry point for AlreadyCancelFragment: bind creates an
 * AlreadyCancelFragment_ViewBinding, which looks up the views and later clears them.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlreadyCancelFragment_ViewBinder implements ViewBinder<AlreadyCancelFragment> {
  @Override
  public Unbinder bind(Finder finder, AlreadyCancelFragment target, Object source) {
    return new AlreadyCancelFragment_ViewBinding<>(target, finder, source);
  }
}
