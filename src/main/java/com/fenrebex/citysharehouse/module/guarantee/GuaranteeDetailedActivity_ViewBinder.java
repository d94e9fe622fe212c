/*
 * Factory that ButterKnife calls with a Finder and source to build the Unbinder for
 * GuaranteeDetailedActivity's views.
 */
package com.fenrebex.citysharehouse.module.guarantee;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuaranteeDetailedActivity_ViewBinder implements ViewBinder<GuaranteeDetailedActivity> {
  @Override public Unbinder bind(Finder finder, GuaranteeDetailedActivity target, Object source) {
    return new GuaranteeDetailedActivity_ViewBinding<>(target, finder, source);
  }
}
