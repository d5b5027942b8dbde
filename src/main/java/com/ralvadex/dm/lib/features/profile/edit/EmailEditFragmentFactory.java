/*
 * Creates EmailEditFragment instances for Toothpick. Every createInstance builds a fresh fragment
 * and runs EmailEditFragmentInjector on it in the unchanged scope, so userStore is set before the
 * fragment reaches onViewCreated. Neither scope annotation flag is reported.
 */
package com.ralvadex.dm.lib.features.profile.edit;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EmailEditFragmentFactory implements Factory<EmailEditFragment> {
  private MemberInjector<EmailEditFragment> memberInjector = new EmailEditFragmentInjector();

  @Override public EmailEditFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    EmailEditFragment component = new EmailEditFragment();
    memberInjector.inject(component, targetScope);
    return component;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
