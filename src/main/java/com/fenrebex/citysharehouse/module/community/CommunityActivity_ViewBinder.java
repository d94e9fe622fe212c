/*
 * Connects CommunityActivity to Butter Knife: bind builds a CommunityActivity_ViewBinding from the
 * finder and source, and returns it as that target's Unbinder.
 */
package com.fenrebex.citysharehouse.module.community;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunityActivity_ViewBinder implements ViewBinder<CommunityActivity> {
  @Override
  public Unbinder bind(Finder finder, CommunityActivity target, Object source) {
    return new CommunityActivity_ViewBinding(target, finder, source);
  }
}
