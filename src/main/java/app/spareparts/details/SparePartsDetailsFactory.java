package app.spareparts.details;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates a new fragment on every call and injects it from the given scope; both scope flags are
 * false, so the scope is passed through unchanged.
 */
public final class SparePartsDetailsFactory implements a_2<SparePartsDetailsFragment> {
  private e_2<SparePartsDetailsFragment> injector = new SparePartsDetailsInjector();

  @Override public SparePartsDetailsFragment createInstance(f_2 scope) {
    f_2 targetScope = scope;
    targetScope = getTargetScope(targetScope);
    SparePartsDetailsFragment instance = new SparePartsDetailsFragment();
    // Injection runs before the instance is returned, so viewModel is set before any lifecycle
    // callback.
    injector.inject(instance, targetScope);
    return instance;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public f_2 getTargetScope(f_2 scope) {
    return scope;
  }
}
