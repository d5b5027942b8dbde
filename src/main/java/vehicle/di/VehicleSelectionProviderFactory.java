/*
 * Toothpick factory for VehicleSelectionProvider: it creates the provider and fills its five
 * fields through VehicleSelectionProviderInjector, so the vehicle list screen returned by get()
 * already has its activity, user store, router and both presenters.
 */
package vehicle.di;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VehicleSelectionProviderFactory implements Factory<VehicleScreenModule.VehicleSelectionProvider> {
  /**
   * One injector per factory, reused for every instance.
   */
  private MemberInjector<VehicleScreenModule.VehicleSelectionProvider> injector = new VehicleSelectionProviderInjector();

  @Override
  public VehicleScreenModule.VehicleSelectionProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VehicleScreenModule.VehicleSelectionProvider instance = new VehicleScreenModule.VehicleSelectionProvider();
    injector.inject(instance, scope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both false; since the module does not mark the vehicle list binding as a singleton, screens
   * are built anew per lookup.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
