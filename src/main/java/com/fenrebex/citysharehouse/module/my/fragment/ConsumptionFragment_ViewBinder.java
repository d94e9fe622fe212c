/*
 * Butter Knife entry point for ConsumptionFragment: bind creates a ConsumptionFragment_ViewBinding
 * that looks up the views and later clears them.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConsumptionFragment_ViewBinder implements ViewBinder<ConsumptionFragment> {
  @Override
  public Unbinder bind(Finder finder, ConsumptionFragment target, Object source) {
    return new ConsumptionFragment_ViewBinding<>(target, finder, source);
  }
}
