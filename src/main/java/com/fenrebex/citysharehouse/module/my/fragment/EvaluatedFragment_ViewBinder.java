/*
 * Creates the EvaluatedFragment binding for a view source; the returned Unbinder clears those view
 * fields when unbind is called.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluatedFragment_ViewBinder implements ViewBinder<EvaluatedFragment> {
  @Override public Unbinder bind(Finder finder, EvaluatedFragment target, Object source) {
    return new EvaluatedFragment_ViewBinding<>(target, finder, source);
  }
}
