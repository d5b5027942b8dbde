/*
 * Supplies ArticleFragment instances to Toothpick. Each createInstance call resolves the target
 * scope, which is the passed scope itself, then builds a new fragment with its no-argument
 * constructor and injects it before returning it.
 */
package com.ralvadex.dm.lib.features.news.inject;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Toothpick factory for the news ArticleFragment: it builds a new fragment each call and injects it from
 * the given scope.
 */
public final class ArticleFragmentFactory implements Factory<ArticleFragment> {
  private MemberInjector<ArticleFragment> membersInjector = new ArticleFragmentMemberInjector();

  @Override
  public ArticleFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ArticleFragment target = new ArticleFragment();
    // Injection finishes before the fragment is returned, so its fields are set before any
    // lifecycle callback can run.
    membersInjector.inject(target, scope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
