package app.analytics;

import android.content.Context;

public final  class AnalyticsProviderMembersInjector implements m.e_2<AnalyticsProviders> {


  @Override
public void inject(AnalyticsProviders target, m.f_2 staticInjectionContext) {
    // Context is looked up with a qualifier name, config by type alone.
    target.context = staticInjectionContext.a(Context.class, "c.c.a.a.u.m.a");
    target.config = staticInjectionContext.a(AnalyticsConfig.class);
  }

}
