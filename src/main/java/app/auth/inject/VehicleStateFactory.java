/*
 * Creates a VehicleStateProvider for Toothpick. createInstance builds the provider, lets
 * VehicleStateInjector set its SignUpPresenter2 from the given scope, then returns it. Because no
 * scope or singleton annotation is declared, every call produces a new provider.
 */
package app.auth.inject;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VehicleStateFactory
  implements Factory<VehicleStateModule.VehicleStateProvider> {

  private MemberInjector<VehicleStateModule.VehicleStateProvider> injector =
    new VehicleStateInjector();

  @Override public VehicleStateModule.VehicleStateProvider createInstance(Scope scope) {
    getTargetScope(scope);
    VehicleStateModule.VehicleStateProvider target =
      new VehicleStateModule.VehicleStateProvider();
    MemberInjector<VehicleStateModule.VehicleStateProvider> injector =
      this.injector;
    injector.inject(target, scope);
    return target;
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
