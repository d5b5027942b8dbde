package com.ralvadex.dm.lib.features.maintenance.details;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceTypeList;

import m.e_2;
import m.f_2;

public final class TypeMembersInjector implements e_2<TypeFragment> {
  private e_2 injector = new FragmentInjector();

  @Override
  public void inject(TypeFragment target, f_2 scope) {
    // Base fragment members are injected first, then the type list view model is looked up in the
    // same scope.
    injector.inject(target, scope);
      target.viewModel = scope.a(MaintenanceTypeList.class);
  }
}
