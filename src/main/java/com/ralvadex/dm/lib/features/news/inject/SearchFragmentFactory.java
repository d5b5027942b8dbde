/*
 * Lets Toothpick make a SearchFragment. It resolves the target scope (the given one), constructs
 * the fragment, injects it with SearchFragmentMemberInjector and returns it.
 */
package com.ralvadex.dm.lib.features.news.inject;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Toothpick factory for the news SearchFragment: it builds a new fragment each call and injects it from
 * the given scope.
 */
public final class SearchFragmentFactory implements Factory<SearchFragment> {
  private MemberInjector<SearchFragment> membersInjector = new SearchFragmentMemberInjector();

  @Override
  public SearchFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SearchFragment target = new SearchFragment();
    membersInjector.inject(target, scope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // No singleton or scope annotation is reported, so each request gets a separate fragment.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
