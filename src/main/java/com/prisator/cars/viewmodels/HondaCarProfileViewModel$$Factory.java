/*
 * Toothpick factory for the vehicle profile view model. createInstance resolves eight dependencies
 * from the given scope and hands them to the constructor in its parameter order, so that order
 * must stay in step if the constructor changes. getTargetScope returns the scope unchanged and
 * both annotation flags return false. The factory therefore adds no scope restriction or caching
 * of its own.
 */
package com.prisator.cars.viewmodels;

import app.navigation.ScreenPresenter;
import app.analytics.AnalyticsTracker;
import app.activation.error.VehicleViewModel;
import app.consents.data.ConsentsRepository;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaCarProfileViewModel$$Factory implements Factory<HondaCarProfileViewModel> {

  @Override
  public HondaCarProfileViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity activity = targetScope.getInstance(BaseActivity.class);
    UserStore userStore = targetScope.getInstance(UserStore.class);
    VehicleViewModel vehicleViewModel = targetScope.getInstance(VehicleViewModel.class);
    // The local named router holds the AnalyticsTracker, and navigator holds the ScreenPresenter.
    // They fill the constructor's fourth and fifth slots, which the view model names the same way.
    AnalyticsTracker router = targetScope.getInstance(AnalyticsTracker.class);
    ScreenPresenter navigator = targetScope.getInstance(ScreenPresenter.class);
    AppConfig appConfig = targetScope.getInstance(AppConfig.class);
    ConsentsRepository consentsRepository = targetScope.getInstance(ConsentsRepository.class);
    // Only the subclass uses the Nsc id provider, to choose the membership payment link. The base
    // constructor does not receive it.
    NscIdProvider nscIdProvider = targetScope.getInstance(NscIdProvider.class);
    return new HondaCarProfileViewModel(activity, userStore, vehicleViewModel, router, navigator, appConfig, consentsRepository, nscIdProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // no scope annotation found on factory, so do not restrict the scope tree navigation.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
