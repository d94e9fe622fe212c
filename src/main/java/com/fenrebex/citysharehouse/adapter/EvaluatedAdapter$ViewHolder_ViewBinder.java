package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binder that ButterKnife looks up for EvaluatedAdapter.ViewHolder; it only creates the binding.
 */
public final class EvaluatedAdapter$ViewHolder_ViewBinder implements ViewBinder<EvaluatedAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, EvaluatedAdapter.ViewHolder target, Object source) {
    // The binding keeps the target so that unbind can clear its fields later.
    return new EvaluatedAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
