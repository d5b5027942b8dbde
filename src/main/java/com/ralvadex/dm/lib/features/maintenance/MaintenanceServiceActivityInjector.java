/*
 * Fills MaintenanceServiceActivity's injected fields: inherited ones via ActivityInjector, then
 * presenter and navigator.
 */
package com.ralvadex.dm.lib.features.maintenance;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.features.maintenance.navigation.MaintenanceNavigator;
import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDetailsPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MaintenanceServiceActivityInjector implements MemberInjector<MaintenanceServiceActivity> {

  private MemberInjector superMemberInjector = new ActivityInjector();

  @Override
  public void inject(MaintenanceServiceActivity target, Scope scope) {
    // Base-class fields come first; under MaintenanceModule both lookups return the scope
    // singletons that the screen providers also receive.
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(MaintenanceDetailsPresenter.class);
    target.navigator = scope.getInstance(MaintenanceNavigator.class);
  }

}
