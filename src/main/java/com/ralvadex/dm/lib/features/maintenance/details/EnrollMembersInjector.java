/*
 * Injects an EnrollFragment by running FragmentInjector on it first and then resolving
 * MaintenanceDetailsPresenter from the same scope into its viewModel field.
 */
package com.ralvadex.dm.lib.features.maintenance.details;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDetailsPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EnrollMembersInjector implements MemberInjector<EnrollFragment> {
  private MemberInjector injector = new FragmentInjector();

  @Override
  public void inject(EnrollFragment target, Scope scope) {
    injector.inject(target, scope);
      target.viewModel = scope.getInstance(MaintenanceDetailsPresenter.class);
  }
}
