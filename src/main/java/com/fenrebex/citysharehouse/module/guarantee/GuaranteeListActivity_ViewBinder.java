/*
 * Factory that ButterKnife calls with a Finder and source to build the Unbinder for
 * GuaranteeListActivity's views and click handlers.
 */
package com.fenrebex.citysharehouse.module.guarantee;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuaranteeListActivity_ViewBinder implements ViewBinder<GuaranteeListActivity> {
  @Override public Unbinder bind(Finder finder, GuaranteeListActivity target, Object source) {
    return new GuaranteeListActivity_ViewBinding<>(target, finder, source);
  }
}
