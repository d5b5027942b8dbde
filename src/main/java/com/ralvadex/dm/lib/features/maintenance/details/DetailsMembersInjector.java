package com.ralvadex.dm.lib.features.maintenance.details;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDetailsPresenter;

import m.e_2;
import m.f_2;

public final class DetailsMembersInjector implements e_2<DetailsFragment> {
  private e_2 injector = new FragmentInjector();

  @Override
  public void inject(DetailsFragment target, f_2 scope) {
    // Base fragment members are injected first, then the presenter is looked up in the same scope.
    injector.inject(target, scope);
      // The presenter is fetched from the scope by class, so Details and Enroll screens in one
      // scope receive what that scope returns for this class.
      target.viewModel = scope.a(MaintenanceDetailsPresenter.class);
  }
}
