package app.spareparts.wiring;

import app.analytics.AnalyticsTracker;
import app.spareparts.ui.SparePartsRequestPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.e_2;
import m.f_2;

/**
 * analytics must be set before get, since the screen initializer uses it as soon as it is built.
 */
public final class SparePartsProviderInjector implements e_2<SparePartsModule.SparePartsProvider> {
  @Override
  public void inject(SparePartsModule.SparePartsProvider instance, f_2 scope) {
    instance.analytics = scope.a(AnalyticsTracker.class);
    instance.activity = scope.a(BaseActivity.class);
    instance.controller = scope.a(SparePartsRequestPresenter.class);
  }
}
