/*
 * Supplies NewsListFragment instances to Toothpick. Each createInstance call builds a new fragment
 * and runs NewsListFragmentMemberInjector on it against the passed scope before returning it.
 */
package com.ralvadex.dm.lib.features.news.inject;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Toothpick factory for the news NewsListFragment: it builds a new fragment each call and injects it from
 * the given scope.
 */
public final class NewsListFragmentFactory implements Factory<NewsListFragment> {
  private MemberInjector<NewsListFragment> membersInjector = new NewsListFragmentMemberInjector();

  @Override
  public NewsListFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    NewsListFragment target = new NewsListFragment();
    membersInjector.inject(target, scope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Both annotation flags are false, so Toothpick keeps no instance and every request builds a
    // separate fragment.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
