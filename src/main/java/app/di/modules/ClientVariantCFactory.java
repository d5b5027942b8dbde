package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates a BaseClientProvider with its no-argument constructor, then lets ClientProviderInjector
 * set its fields from the requesting scope. The factory reports neither scope annotation, so any
 * caching comes from the binding that uses the provider.
 */
public final class ClientVariantCFactory implements Factory<ApiModule.BaseClientProvider> {
  private MemberInjector<ApiModule.BaseClientProvider> injector;

  public ClientVariantCFactory() {
    this.injector = new ClientProviderInjector();
  }

  @Override
  public ApiModule.BaseClientProvider createInstance(Scope scope) {
    // getTargetScope hands back the same scope, so every dependency resolves where the request
    // came from.
    scope = getTargetScope(scope);
    ApiModule.BaseClientProvider target = new ApiModule.BaseClientProvider();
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
