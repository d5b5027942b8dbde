package com.ralvadex.dm.lib.features.maintenance.repository;

import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.network.api.MainApi;

import m.a_2;
import m.f_2;

/**
 * Creates a new repository per call from the API and services presenter found in the scope;
 * nothing is cached here.
 */
public final class MaintenanceRepositoryFactory implements a_2<MaintenanceRepositoryImpl> {

  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @SuppressWarnings("unchecked")
  @Override
  public MaintenanceRepositoryImpl createInstance(f_2 scope) {
      // The scope is used unchanged; both dependencies must be resolvable from it.
      scope = getTargetScope(scope);
      MainApi maintenanceApi = scope.a(MainApi.class);
      ServicesPresenter servicesTracker = scope.a(ServicesPresenter.class);

      MaintenanceRepositoryImpl instance = new MaintenanceRepositoryImpl(maintenanceApi, servicesTracker);
      return instance;
  }
}
