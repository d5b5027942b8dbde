package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds a InboxApiProvider and injects its client, endpoint and Gson from the requesting
 * scope. It is not scoped.
 */
public final class EndpointClientFactory implements Factory<ApiModule.InboxApiProvider> {
  private MemberInjector<ApiModule.InboxApiProvider> injector;

  public EndpointClientFactory() {
    this.injector = new EndpointClientMembersInjector();
  }

  @Override
  public ApiModule.InboxApiProvider createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ApiModule.InboxApiProvider target = new ApiModule.InboxApiProvider();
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
