/*
 * Fills the fields of DrivingEfficiencyActivity from a Toothpick scope. ActivityInjector first
 * fills the base activity's members, then the navigator and router fields are looked up by type in
 * the same scope.
 */
package com.ralvadex.dm.lib.features.statistic.activities;

import app.efficiency.screen.DrivingEfficiencyRepository;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DrivingEfficiencyActivityMembersInjector
    implements MemberInjector<DrivingEfficiencyActivity> {

  private MemberInjector baseInjector = new ActivityInjector();

  @Override
  public void inject(DrivingEfficiencyActivity instance, Scope scope) {
    baseInjector.inject(instance,scope);
    // The DrivingEfficiencyRepository goes into the field named navigator, which onCreate passes
    // to setNavigator.
    instance.navigator = scope.getInstance(DrivingEfficiencyRepository.class);
    instance.router = scope.getInstance(ScreenPresenter.class);
  }


}
