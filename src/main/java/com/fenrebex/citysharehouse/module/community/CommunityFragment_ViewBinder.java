/*
 * Connects CommunityFragment to Butter Knife: bind builds a CommunityFragment_ViewBinding from the
 * finder and source, and returns it as that target's Unbinder.
 */
package com.fenrebex.citysharehouse.module.community;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunityFragment_ViewBinder implements ViewBinder<CommunityFragment> {
  @Override
  public Unbinder bind(Finder finder, CommunityFragment target, Object source) {
    return new CommunityFragment_ViewBinding(target, finder, source);
  }
}
