/*
 * Factory that ButterKnife calls with a Finder and source to build the Unbinder that wires
 * GuaranteeActivity's views and click handlers.
 */
package com.fenrebex.citysharehouse.module.guarantee;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuaranteeActivity_ViewBinder implements ViewBinder<GuaranteeActivity> {
  @Override public Unbinder bind(Finder finder, GuaranteeActivity target, Object source) {
    return new GuaranteeActivity_ViewBinding<>(target, finder, source);
  }
}
