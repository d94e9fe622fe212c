/*
 * Gives ButterKnife a binder that wires a PersonalActivity to its views by creating a
 * PersonalActivity_ViewBinding and returning it as the Unbinder.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalActivity_ViewBinder implements ViewBinder<PersonalActivity> {
  @Override public Unbinder bind(Finder finder, PersonalActivity target, Object source) {
    return new PersonalActivity_ViewBinding<>(target, finder, source);
  }
}
