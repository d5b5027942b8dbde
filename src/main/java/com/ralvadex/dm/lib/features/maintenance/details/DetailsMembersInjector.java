/*
 * Injects a DetailsFragment by first running FragmentInjector on the target and then resolving
 * MaintenanceDetailsPresenter from the same scope into its viewModel field.
 */
package com.ralvadex.dm.lib.features.maintenance.details;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDetailsPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DetailsMembersInjector implements MemberInjector<DetailsFragment> {
  private MemberInjector injector = new FragmentInjector();

  @Override
  public void inject(DetailsFragment target, Scope scope) {
    injector.inject(target, scope);
      // The scope must be able to provide MaintenanceDetailsPresenter.
      target.viewModel = scope.getInstance(MaintenanceDetailsPresenter.class);
  }
}
