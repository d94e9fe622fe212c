/*
 * Assigns FaPiaoManagerActivity's fapiaoLv from the layout when constructed, requiring a ListView
 * with id fapiao_lv. unbind sets the field and the held target back to null, so unbinding a second
 * time throws.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class FaPiaoManagerActivity_ViewBinding<T extends FaPiaoManagerActivity> implements Unbinder {
  protected T target;

  public FaPiaoManagerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.fapiaoLv = finder.findRequiredViewAsType(source, R.id.fapiao_lv, "field 'fapiaoLv'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fapiaoLv = null;

    this.target = null;
  }
}
