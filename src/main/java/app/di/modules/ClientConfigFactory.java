package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds a new ChatApiProvider on every call, never cached, and injects its fields from the
 * given scope.
 */
public final class ClientConfigFactory implements Factory<ApiModule.ChatApiProvider> {
  private MemberInjector<ApiModule.ChatApiProvider> injector = new ClientConfigInjector();

  @Override
  public ApiModule.ChatApiProvider createInstance(Scope scope) {
    getTargetScope(scope);
    ApiModule.ChatApiProvider instance = new ApiModule.ChatApiProvider();
          injector.inject(instance, scope);
      return instance;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
