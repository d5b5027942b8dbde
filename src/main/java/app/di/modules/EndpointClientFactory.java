package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds a NetworkDServiceProvider and injects its client, endpoint and Gson from the requesting
 * scope. It is not scoped.
 */
public final class EndpointClientFactory implements Factory<ApiModule.NetworkDServiceProvider> {
  private MemberInjector<ApiModule.NetworkDServiceProvider> injector;

  public EndpointClientFactory() {
    this.injector = new EndpointClientMembersInjector();
  }

  @Override
  public ApiModule.NetworkDServiceProvider createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ApiModule.NetworkDServiceProvider target = new ApiModule.NetworkDServiceProvider();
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
