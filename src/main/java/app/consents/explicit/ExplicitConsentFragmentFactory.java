/*
 * Toothpick factory that creates the fragment with its no-argument constructor and then fills its
 * fields through ExplicitConsentFragmentInjector, so router and viewModel are set before the
 * fragment is used. Each createInstance call returns a new fragment.
 */
package app.consents.explicit;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ExplicitConsentFragmentFactory implements Factory<ExplicitConsentFragment> {
  private MemberInjector<ExplicitConsentFragment> injector = new ExplicitConsentFragmentInjector();

  @Override
  public ExplicitConsentFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ExplicitConsentFragment instance = new ExplicitConsentFragment();
    injector.inject(instance, scope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
