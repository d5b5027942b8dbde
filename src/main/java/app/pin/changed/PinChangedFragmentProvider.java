/*
 * Toothpick factory that builds a PinChangedFragment with its no-argument constructor and then
 * injects it, so the view model field is set before the fragment is returned.
 */
package app.pin.changed;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinChangedFragmentProvider implements Factory<PinChangedFragment> {

  private MemberInjector<PinChangedFragment> injector = new PinChangedFragmentInjector();

  @Override public PinChangedFragment createInstance(Scope targetScope) {
    // Returns the scope it is given unchanged, so injection uses the caller's scope.
    targetScope = getTargetScope(targetScope);
    PinChangedFragment component = new PinChangedFragment();
    injector.inject(component, targetScope);
    return component;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so the factory declares no scope or singleton annotation for the
   * fragment.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
