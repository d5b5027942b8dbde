/*
 * Gives an AppLoggerProvider the Application and the AnalyticsProviders instance, both unnamed
 * bindings looked up in the scope it is handed.
 */
package app.di.modules;

import android.app.Application;

import app.analytics.AnalyticsProviders;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppInjector implements MemberInjector<AppModule.AppLoggerProvider> {
  @Override
  public void inject(AppModule.AppLoggerProvider instance, Scope scope) {
    instance.application = scope.getInstance(Application.class);
    instance.loggerConfig = scope.getInstance(AnalyticsProviders.class);
  }
}
