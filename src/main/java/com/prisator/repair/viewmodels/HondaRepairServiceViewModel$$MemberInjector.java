/*
 * Sets the injectable fields of the repair service view model from a Toothpick scope after
 * construction. It first delegates to the base repair presenter injector, then sets the analytics
 * tracker, repair repository, dealers repository and remote device API.
 */
package com.prisator.repair.viewmodels;

import app.analytics.AnalyticsTracker;

import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.repair.data.RepairRepository;
import com.ralvadex.dm.lib.features.repair.details.RepairPresenterInjector;

import toothpick.Scope;

public final class HondaRepairServiceViewModel$$MemberInjector implements toothpick.MemberInjector<HondaRepairServiceViewModel> {
  private toothpick.MemberInjector baseInjector = new RepairPresenterInjector();

  @Override
  public void inject(HondaRepairServiceViewModel target, Scope scope) {
    // Parent members are injected before the four fields of this class.
    baseInjector.inject(target, scope);
    target.analytics = scope.getInstance(AnalyticsTracker.class);
    target.repairInteractor = scope.getInstance(RepairRepository.class);
    target.dealerService = scope.getInstance(DealersRepository.class);
    target.rccService = scope.getInstance(RccApi.class);
  }
}
