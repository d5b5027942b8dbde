/*
 * Sets the analytics tracker and app config fields of a PhoneInputViewModel from the scope. Unlike
 * the fragment injectors, no parent injector runs first.
 */
package features.phonechange;

import app.analytics.AnalyticsTracker;

import com.ralvadex.dm.lib.commons.config.AppConfig;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhoneInputViewModelMembersInjector implements MemberInjector<PhoneInputViewModel> {
  @Override
  public void inject(PhoneInputViewModel instance, Scope scope) {
    instance.analyticsTracker = scope.getInstance(AnalyticsTracker.class);
    instance.appConfig = scope.getInstance(AppConfig.class);
  }
}
