package app.spareparts.wiring;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates the provider with no constructor arguments; all of its dependencies arrive through
 * VehicleListProviderInjector.
 */
public final class VehicleListProviderFactory implements a_2<SparePartsModule.VehicleListProvider> {
  private e_2<SparePartsModule.VehicleListProvider> injector = new VehicleListProviderInjector();

  @Override
  public SparePartsModule.VehicleListProvider createInstance(f_2 scope) {
    // Has no effect, since getTargetScope returns the scope it was given.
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
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }
}
