/*
 * Creates the DepositFragment binding for a view source; the returned Unbinder clears those view
 * fields again when unbind is called.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DepositFragment_ViewBinder implements ViewBinder<DepositFragment> {
  @Override public Unbinder bind(Finder finder, DepositFragment target, Object source) {
    return new DepositFragment_ViewBinding<>(target, finder, source);
  }
}
