/*
 * Builds the binding for an ArticleAdapter.ViewHolder from a source view and returns it as the
 * Unbinder that later clears the holder's view fields.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ArticleAdapter$ViewHolder_ViewBinder implements ViewBinder<ArticleAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ArticleAdapter.ViewHolder target, Object source) {
    return new ArticleAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
