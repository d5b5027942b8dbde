package app.analytics;

public final  class AnalyticsProviderFactory implements m.a_2<AnalyticsProviders> {





  /**
   * Fills context and config on each new instance before it is returned.
   */
  private m.e_2<AnalyticsProviders> bindingBasePackage$$hintmembersInjector = new AnalyticsProviderMembersInjector();
  @Override
public boolean hasScopeAnnotation() {
    // No scope annotation, so each createInstance call builds a fresh AnalyticsProviders.
    return false;
  }
  @Override
public m.f_2 getTargetScope(m.f_2 staticInjectionContext) {
    // The target scope is the given context itself.
    return staticInjectionContext;
  }

  @Override
public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
public AnalyticsProviders createInstance(m.f_2 staticInjectionContext) {
    m.f_2 scope = getTargetScope(staticInjectionContext);
    AnalyticsProviders instance = new AnalyticsProviders();
    bindingBasePackage$$hintmembersInjector.inject(instance, scope);
    return instance;
  }

}
