package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds a SearchApiProvider and injects the named client, the named endpoint and Gson. It
 * declares no scope annotation.
 */
public final class ClientVariantFactory implements Factory<ApiModule.SearchApiProvider> {
  private MemberInjector<ApiModule.SearchApiProvider> injector;

  public ClientVariantFactory() {
    this.injector = new ClientVariantMembersInjector();
  }

  @Override
  public ApiModule.SearchApiProvider createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ApiModule.SearchApiProvider target = new ApiModule.SearchApiProvider();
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
