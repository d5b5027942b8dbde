/*
 * Sets the three package-private fields of SparePartsProvider from the scope. In a scope where
 * SparePartsModule is installed, the presenter resolves to that scope's single instance because
 * the module binds it with singletonInScope.
 */
package app.spareparts.wiring;

import app.analytics.AnalyticsTracker;
import app.spareparts.ui.SparePartsRequestPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SparePartsProviderInjector implements MemberInjector<SparePartsModule.SparePartsProvider> {
  @Override
  public void inject(SparePartsModule.SparePartsProvider instance, Scope scope) {
    instance.analytics = scope.getInstance(AnalyticsTracker.class);
    instance.activity = scope.getInstance(BaseActivity.class);
    instance.controller = scope.getInstance(SparePartsRequestPresenter.class);
  }
}
