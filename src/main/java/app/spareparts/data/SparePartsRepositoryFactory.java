/*
 * Tells the Toothpick container how to build a SparePartsRepositoryImpl. It constructs the object
 * with the no-argument constructor, then hands it to SparePartsRepositoryInjector to fill its
 * fields from the scope.
 */
package app.spareparts.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SparePartsRepositoryFactory implements Factory<SparePartsRepositoryImpl> {
  private MemberInjector<SparePartsRepositoryImpl> injector = new SparePartsRepositoryInjector();

  /**
   * createInstance builds a new object on every call. Both annotation checks return false, so no
   * scoped or singleton binding is reported for it.
   */
  @Override public SparePartsRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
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

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
