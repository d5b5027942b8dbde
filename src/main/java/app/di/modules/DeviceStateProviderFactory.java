/*
 * Creates a DeviceStateIntercatorProvider and fills it through DeviceStateMembersInjector, so that
 * its get later returns the requesting scope's DeviceStateManager. Both scope flags are false,
 * which leaves caching to RepositoryModule's providesSingletonInScope binding.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeviceStateProviderFactory implements Factory<RepositoryModule.DeviceStateIntercatorProvider> {
  private MemberInjector<RepositoryModule.DeviceStateIntercatorProvider> injector;

  public DeviceStateProviderFactory() {
    this.injector = new DeviceStateMembersInjector();
  }

  @Override
  public RepositoryModule.DeviceStateIntercatorProvider createInstance(Scope scope) {
    // The target scope is the requesting scope itself.
    scope = getTargetScope(scope);
    RepositoryModule.DeviceStateIntercatorProvider target = new RepositoryModule.DeviceStateIntercatorProvider();
    injector.inject(target, scope);
    return target;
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
