/*
 * Butter Knife view binder: binding a StayNavagationActivity creates the binding that wires its
 * view fields and click handlers.
 */
package com.fenrebex.citysharehouse.module.staynavagation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StayNavagationActivity_ViewBinder implements ViewBinder<StayNavagationActivity> {
  @Override
  public Unbinder bind(Finder finder, StayNavagationActivity target, Object source) {
    return new StayNavagationActivity_ViewBinding<>(target, finder, source);
  }
}
