/*
 * Toothpick factory for InsuranceSuccessProvider: it creates the provider with its no-argument
 * constructor, then fills its fields from the same scope through InsuranceSuccessProviderInjector,
 * so the fields are set before anyone calls get().
 */
package vehicle.di;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class InsuranceSuccessProviderFactory implements Factory<VehicleScreenModule.InsuranceSuccessProvider> {
  /**
   * One injector per factory, reused for every instance it creates.
   */
  private MemberInjector<VehicleScreenModule.InsuranceSuccessProvider> injector = new InsuranceSuccessProviderInjector();

  @Override
  public VehicleScreenModule.InsuranceSuccessProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VehicleScreenModule.InsuranceSuccessProvider instance = new VehicleScreenModule.InsuranceSuccessProvider();
    injector.inject(instance, scope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Neither flag is set, so caching of what this provider produces depends only on how the module
   * binds it.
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
