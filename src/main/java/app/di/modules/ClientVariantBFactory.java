package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds a EvvoDexApiProvider and injects the named client, the named endpoint and Gson from
 * the requesting scope. It is unscoped.
 */
public final class ClientVariantBFactory implements Factory<ApiModule.EvvoDexApiProvider> {
  private MemberInjector<ApiModule.EvvoDexApiProvider> injector;

  public ClientVariantBFactory() {
    this.injector = new ClientVariantBMembersInjector();
  }

  @Override
  public ApiModule.EvvoDexApiProvider createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ApiModule.EvvoDexApiProvider target = new ApiModule.EvvoDexApiProvider();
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
