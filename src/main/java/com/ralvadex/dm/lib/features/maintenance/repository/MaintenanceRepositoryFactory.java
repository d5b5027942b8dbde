/*
 * Toothpick factory for MaintenanceRepositoryImpl that takes a MainApi client and a
 * ServicesPresenter from the scope and passes them to the constructor. The scope must provide both
 * types. No scope or singleton annotation is declared, so each call builds a new repository.
 */
package com.ralvadex.dm.lib.features.maintenance.repository;

import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.network.api.MainApi;

import toothpick.Factory;
import toothpick.Scope;

public final class MaintenanceRepositoryFactory implements Factory<MaintenanceRepositoryImpl> {

  @Override
  public Scope getTargetScope(Scope scope) {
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
  public MaintenanceRepositoryImpl createInstance(Scope scope) {
      scope = getTargetScope(scope);
      MainApi maintenanceApi = scope.getInstance(MainApi.class);
      // The presenter is handed to the repository so that mutating calls can wait on its history
      // source.
      ServicesPresenter servicesTracker = scope.getInstance(ServicesPresenter.class);

      MaintenanceRepositoryImpl instance = new MaintenanceRepositoryImpl(maintenanceApi, servicesTracker);
      return instance;
  }
}
