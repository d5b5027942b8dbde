/*
 * Toothpick factory for SparePartsDetailsFragment. Each createInstance call constructs a new
 * fragment and runs SparePartsDetailsInjector on it against the passed scope, which getTargetScope
 * returns unchanged. It reports no scope or singleton annotation.
 */
package app.spareparts.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SparePartsDetailsFactory implements Factory<SparePartsDetailsFragment> {
  private MemberInjector<SparePartsDetailsFragment> injector = new SparePartsDetailsInjector();

  @Override public SparePartsDetailsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SparePartsDetailsFragment instance = new SparePartsDetailsFragment();
    injector.inject(instance, targetScope);
    return instance;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
