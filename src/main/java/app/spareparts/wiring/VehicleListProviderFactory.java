/*
 * Creates a SparePartsModule.VehicleListProvider through its no-argument constructor, then sets
 * its activity, user store, presenter and screen presenter fields through
 * VehicleListProviderInjector. get() reads those fields, so the provider works only after
 * createInstance returns. Each call yields a new provider.
 */
package app.spareparts.wiring;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VehicleListProviderFactory implements Factory<SparePartsModule.VehicleListProvider> {
  private MemberInjector<SparePartsModule.VehicleListProvider> injector = new VehicleListProviderInjector();

  @Override
  public SparePartsModule.VehicleListProvider createInstance(Scope scope) {
    getTargetScope(scope);
    SparePartsModule.VehicleListProvider instance = new SparePartsModule.VehicleListProvider();
    injector.inject(instance, scope);
    return instance;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
