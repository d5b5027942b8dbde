/*
 * Fills the three fields of InsuranceSuccessProvider from the scope; the provider reads them when
 * it builds the success screen, so all three must be bound there.
 */
package vehicle.di;

import app.analytics.AnalyticsTracker;
import app.insurance.screens.InsuranceDetailsPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InsuranceSuccessProviderInjector implements MemberInjector<VehicleScreenModule.InsuranceSuccessProvider> {
  @Override
  public void inject(VehicleScreenModule.InsuranceSuccessProvider instance, Scope scope) {
    instance.analytics = scope.getInstance(AnalyticsTracker.class);
    instance.activity = scope.getInstance(BaseActivity.class);
    // VehicleScreenModule binds InsuranceDetailsPresenter as a singleton in scope, so the success
    // screen finishes the same presenter the rest of the flow uses.
    instance.insurancePresenter = scope.getInstance(InsuranceDetailsPresenter.class);
  }
}
