package app.spareparts.data;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates a new repository on every call, so no instance is shared across scopes.
 */
public final class SparePartsRepositoryFactory implements a_2<SparePartsRepositoryImpl> {
  private e_2<SparePartsRepositoryImpl> injector = new SparePartsRepositoryInjector();

  @Override public SparePartsRepositoryImpl createInstance(f_2 scope) {
    f_2 targetScope = scope;
    targetScope = getTargetScope(targetScope);
    SparePartsRepositoryImpl instance = new SparePartsRepositoryImpl();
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
