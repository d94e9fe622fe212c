/*
 * Binds a SearchHousingActivity by creating its SearchHousingActivity_ViewBinding; the returned
 * Unbinder later clears those bindings.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchHousingActivity_ViewBinder implements ViewBinder<SearchHousingActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchHousingActivity target, Object source) {
    return new SearchHousingActivity_ViewBinding<>(target, finder, source);
  }
}
