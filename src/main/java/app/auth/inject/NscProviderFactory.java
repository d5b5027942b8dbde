/*
 * Toothpick factory for NscStateProvider. createInstance creates the provider, lets
 * NscMembersInjector set its presenter from the scope, and returns it. It declares no scope or
 * singleton annotation, so each call gives a new provider.
 */
package app.auth.inject;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NscProviderFactory implements Factory<NscModule.NscStateProvider> {

  private MemberInjector<NscModule.NscStateProvider> injector = new NscMembersInjector();

  @Override public NscModule.NscStateProvider createInstance(Scope scope) {
    getTargetScope(scope);
    NscModule.NscStateProvider target = new NscModule.NscStateProvider();
    MemberInjector<NscModule.NscStateProvider> injector = this.injector;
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
