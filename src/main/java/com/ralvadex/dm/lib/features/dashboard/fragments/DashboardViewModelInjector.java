/*
 * Fills a DashboardFragment's fields in two steps. FragmentInjector first handles the
 * base-fragment fields. Then seven dependencies are looked up in the scope: map, user, navigation,
 * geocoding, messaging and configuration objects, plus the DashboardViewModel.
 */
package com.ralvadex.dm.lib.features.dashboard.fragments;

import app.ui.base.FragmentInjector;
import app.ui.geo.Geocoder;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.map.MapFactory;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dashboard.DashboardViewModel;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DashboardViewModelInjector implements MemberInjector<DashboardFragment> {

  private MemberInjector baseInjector;

  public DashboardViewModelInjector() {
    this.baseInjector = new FragmentInjector();
  }

  @Override
  public void inject(DashboardFragment instance, Scope scope) {
    this.baseInjector.inject(instance, scope);

    // The MapFactory instance goes into the field named mapPresenter.
    instance.mapPresenter = scope.getInstance(MapFactory.class);
    instance.userStore = scope.getInstance(UserStore.class);
    instance.screenPresenter = scope.getInstance(ScreenPresenter.class);
    instance.geocoder = scope.getInstance(Geocoder.class);
    // DashboardModule binds DashboardViewModel without singletonInScope, so that binding gives the
    // fragment no scope-wide shared instance.
    instance.viewModel = scope.getInstance(DashboardViewModel.class);
    instance.uiMessenger = scope.getInstance(UiMessenger.class);
    instance.appConfig = scope.getInstance(AppConfig.class);
  }

}
