/*
 * Toothpick factory for VehicleRepositoryProvider: it creates the provider and sets its single
 * field through VehicleRepositoryProviderInjector, so get() can return the scope's
 * InsurancePresenter as the AttachPhotoProvider.
 */
package vehicle.di;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VehicleRepositoryProviderFactory implements Factory<VehicleScreenModule.VehicleRepositoryProvider> {
  /**
   * One injector per factory, reused for each created provider.
   */
  private MemberInjector<VehicleScreenModule.VehicleRepositoryProvider> injector = new VehicleRepositoryProviderInjector();

  @Override
  public VehicleScreenModule.VehicleRepositoryProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VehicleScreenModule.VehicleRepositoryProvider instance = new VehicleScreenModule.VehicleRepositoryProvider();
    injector.inject(instance, scope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both false; the AttachPhotoProvider binding itself adds providesSingletonInScope in the
   * module.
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
