package app.calnevo.ui;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a ProofSuccessFragment with a plain constructor, then fills its fields through the
 * injector, so each call yields a new instance.
 */
public final class ProofSuccessFragmentFactory implements a_2<app.calnevo.ui.ProofSuccessFragment> {
  private e_2<app.calnevo.ui.ProofSuccessFragment> injector = new app.calnevo.ui.ProofSuccessFragmentInjector();
  @Override
  public ProofSuccessFragment createInstance(f_2 scope) {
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
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
