/*
 * Toothpick factory for AnalyticsProviders: createInstance resolves the target scope, which is
 * simply the given scope because no scope annotation is declared. It then builds the provider with
 * its no-arg constructor and has the members injector fill its fields from that scope. No
 * singleton flag is set, so each call yields a new instance.
 */
package app.analytics;

public final  class AnalyticsProviderFactory implements toothpick.Factory<AnalyticsProviders> {





  private toothpick.MemberInjector<AnalyticsProviders> bindingBasePackage$$hintmembersInjector = new AnalyticsProviderMembersInjector();
  @Override
public boolean hasScopeAnnotation() {
    return false;
  }
  @Override
public toothpick.Scope getTargetScope(toothpick.Scope staticInjectionContext) {
    return staticInjectionContext;
  }

  @Override
public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
public AnalyticsProviders createInstance(toothpick.Scope staticInjectionContext) {
    toothpick.Scope scope = getTargetScope(staticInjectionContext);
    AnalyticsProviders instance = new AnalyticsProviders();
    bindingBasePackage$$hintmembersInjector.inject(instance, scope);
    return instance;
  }

}
