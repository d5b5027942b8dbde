/*
 * Fills an AnalyticsProviders' context, looked up under the app.di.ModuleMarker name, and its
 * config from the given Toothpick scope, after AnalyticsProviderFactory has constructed it.
 */
package app.analytics;

import android.content.Context;

public final  class AnalyticsProviderMembersInjector implements toothpick.MemberInjector<AnalyticsProviders> {


  @Override
public void inject(AnalyticsProviders target, toothpick.Scope staticInjectionContext) {
    target.context = staticInjectionContext.getInstance(Context.class, "app.di.ModuleMarker");
    target.config = staticInjectionContext.getInstance(AnalyticsConfig.class);
  }

}
