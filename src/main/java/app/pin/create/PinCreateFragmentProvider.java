package app.pin.create;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Toothpick factory that creates a PinCreateFragment and injects it, so its view model is set
 * before the fragment is returned.
 */
public final class PinCreateFragmentProvider implements Factory<PinCreateFragment> {

  private MemberInjector<PinCreateFragment> injector = new PinCreateFragmentInjector();

  @Override public PinCreateFragment createInstance(Scope targetScope) {
    targetScope = getTargetScope(targetScope);
    PinCreateFragment component = new PinCreateFragment();
    injector.inject(component, targetScope);
    return component;
  }

  /**
   * Returns the given scope unchanged, so injection uses the caller's scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Neither a singleton nor a scope annotation is declared for the fragment.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
