/*
 * ButterKnife entry point for HouseTypePop.Builder. bind passes the target and the view source to
 * HouseTypePop$Builder_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.fenrebex.citysharehouse.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HouseTypePop$Builder_ViewBinder
  implements ViewBinder<HouseTypePop.Builder>
{
  @Override
  public Unbinder bind(Finder finder, HouseTypePop.Builder target, Object source)
  {
    return new HouseTypePop$Builder_ViewBinding<>(target, finder, source);
  }
}
