/*
 * Injects a TypeFragment by running FragmentInjector on it and then resolving MaintenanceTypeList
 * from the same scope into its viewModel field.
 */
package com.ralvadex.dm.lib.features.maintenance.details;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceTypeList;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TypeMembersInjector implements MemberInjector<TypeFragment> {
  private MemberInjector injector = new FragmentInjector();

  @Override
  public void inject(TypeFragment target, Scope scope) {
    injector.inject(target, scope);
      target.viewModel = scope.getInstance(MaintenanceTypeList.class);
  }
}
