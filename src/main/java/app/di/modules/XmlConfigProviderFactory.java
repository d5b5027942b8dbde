/*
 * Creates an XmlConfigProvider and lets XmlConfigMembersInjector set its context from the
 * requesting scope. That context then decides which XmlConfig implementation is built. Both scope
 * flags are false, so caching comes from AppModule's binding.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class XmlConfigProviderFactory implements Factory<AppModule.XmlConfigProvider> {
  private MemberInjector<AppModule.XmlConfigProvider> injector;

  public XmlConfigProviderFactory() {
    this.injector = new XmlConfigMembersInjector();
  }

  @Override
  public AppModule.XmlConfigProvider createInstance(Scope scope) {
    // The requesting scope is used unchanged.
    scope = getTargetScope(scope);
    AppModule.XmlConfigProvider target = new AppModule.XmlConfigProvider();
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
