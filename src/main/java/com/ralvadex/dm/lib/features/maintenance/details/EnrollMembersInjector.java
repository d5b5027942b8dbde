package com.ralvadex.dm.lib.features.maintenance.details;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDetailsPresenter;

import m.e_2;
import m.f_2;

public final class EnrollMembersInjector implements e_2<EnrollFragment> {
  private e_2 injector = new FragmentInjector();

  @Override
  public void inject(EnrollFragment target, f_2 scope) {
    // Base fragment members are injected first, then the shared presenter is looked up in the same
    // scope.
    injector.inject(target, scope);
      target.viewModel = scope.a(MaintenanceDetailsPresenter.class);
  }
}
