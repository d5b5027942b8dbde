package app.di.modules;

import android.app.Application;

import app.analytics.AnalyticsProviders;

import m.e_2;
import m.f_2;

public final class AppInjector implements e_2<AppModule.AppLoggerProvider> {
  @Override
  public void inject(AppModule.AppLoggerProvider instance, f_2 scope) {
    instance.application = scope.a(Application.class);
    instance.loggerConfig = scope.a(AnalyticsProviders.class);
  }
}
