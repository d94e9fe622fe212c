/*
 * Butter Knife entry point that binds an activity by creating a ZhiBoActivity_ViewBinding, whose
 * unbind later releases the views.
 */
package com.fenrebex.citysharehouse.module.zhibo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhiBoActivity_ViewBinder implements ViewBinder<ZhiBoActivity> {
  @Override public Unbinder bind(Finder finder, ZhiBoActivity target, Object source) {
    return new ZhiBoActivity_ViewBinding<>(target, finder, source);
  }
}
