/*
 * Factory that creates a fresh VinFragment on each call and runs VinFragmentInjector before
 * returning it, so the fragment arrives with its viewModel set.
 */
package auth.vin;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VinFragmentProvider implements Factory<VinFragment> {
  private MemberInjector<VinFragment> injector = new VinFragmentInjector();

  @Override
  public VinFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VinFragment vinFragment = new VinFragment();
    injector.inject(vinFragment, targetScope);
    return vinFragment;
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
