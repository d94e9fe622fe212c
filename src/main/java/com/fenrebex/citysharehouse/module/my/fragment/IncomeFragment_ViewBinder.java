/*
 * Creates the IncomeFragment binding for a view source; the returned Unbinder clears those view
 * fields again when unbind is called.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IncomeFragment_ViewBinder implements ViewBinder<IncomeFragment> {
  @Override public Unbinder bind(Finder finder, IncomeFragment target, Object source) {
    return new IncomeFragment_ViewBinding<>(target, finder, source);
  }
}
