/*
 * Builds a new ProofSuccessFragment on each call and fills its members through
 * ProofSuccessFragmentInjector with the given scope. It reports neither a scope nor a singleton
 * annotation and resolves in the scope it is handed.
 */
package app.calnevo.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProofSuccessFragmentFactory implements Factory<app.calnevo.ui.ProofSuccessFragment> {
  private MemberInjector<app.calnevo.ui.ProofSuccessFragment> injector = new app.calnevo.ui.ProofSuccessFragmentInjector();
  @Override
  public ProofSuccessFragment createInstance(Scope scope) {
    getTargetScope(scope);
    ProofSuccessFragment target = new ProofSuccessFragment();
    injector.inject(target, scope);
    return target;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
