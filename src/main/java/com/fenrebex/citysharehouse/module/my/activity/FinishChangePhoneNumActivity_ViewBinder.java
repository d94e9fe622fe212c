/*
 * Lets Butter Knife bind FinishChangePhoneNumActivity: bind hands the target, finder and source to
 * a new FinishChangePhoneNumActivity_ViewBinding, which is returned as the Unbinder used to
 * release them later.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FinishChangePhoneNumActivity_ViewBinder implements ViewBinder<FinishChangePhoneNumActivity> {
  @Override public Unbinder bind(Finder finder, FinishChangePhoneNumActivity target, Object source) {
    return new FinishChangePhoneNumActivity_ViewBinding<>(target, finder, source);
  }
}
