/*
 * Butter Knife entry point that binds a FaPiaoManagerActivity by creating its
 * FaPiaoManagerActivity_ViewBinding and returning it as the Unbinder.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FaPiaoManagerActivity_ViewBinder implements ViewBinder<FaPiaoManagerActivity> {
  @Override public Unbinder bind(Finder finder, FaPiaoManagerActivity target, Object source) {
    return new FaPiaoManagerActivity_ViewBinding<>(target, finder, source);
  }
}
