/*
 * Butter Knife entry point that binds an ExamineFragment by creating an
 * ExamineFragment_ViewBinding.
 */
package com.fenrebex.citysharehouse.module.recruit.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ExamineFragment_ViewBinder implements ViewBinder<ExamineFragment> {
  @Override
  public Unbinder bind(Finder finder, ExamineFragment target, Object source) {
    return new ExamineFragment_ViewBinding<>(target, finder, source);
  }
}
