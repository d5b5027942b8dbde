/*
 * Toothpick factory for InsuranceDataProvider: it creates the provider and injects its two fields
 * through VehicleRepositoryMembersInjector before returning it. Because the module binds
 * InsuranceRepository to this provider with providesSingletonInScope, the repository it produces
 * is cached for the scope.
 */
package vehicle.di;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VehicleRepositoryModuleFactory implements Factory<VehicleScreenModule.InsuranceDataProvider> {
  /**
   * Shared by every instance this factory creates.
   */
  private MemberInjector<VehicleScreenModule.InsuranceDataProvider> injector = new VehicleRepositoryMembersInjector();

  @Override
  public VehicleScreenModule.InsuranceDataProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VehicleScreenModule.InsuranceDataProvider instance = new VehicleScreenModule.InsuranceDataProvider();
    injector.inject(instance, scope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both false; any singleton behaviour comes from the module's binding, not from this factory.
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
