package com.prisator.repair.viewmodels;

import core.client.android.app.common.analytics.AnalyticsTracker;

import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.repair.data.RepairRepository;
import com.ralvadex.dm.lib.features.repair.details.RepairPresenterInjector;

import m.f_2;

/**
 * Fills the fields of HondaRepairServiceViewModel that the constructor does not take.
 */
public final class HondaRepairServiceViewModel$$MemberInjector implements m.e_2<HondaRepairServiceViewModel> {
  private m.e_2 baseInjector = new RepairPresenterInjector();

  @Override
  public void inject(HondaRepairServiceViewModel target, f_2 scope) {
    // Base class members are injected first, then the fields declared on this class.
    baseInjector.inject(target, scope);
    target.analytics = scope.a(AnalyticsTracker.class);
    target.repairInteractor = scope.a(RepairRepository.class);
    target.dealerService = scope.a(DealersRepository.class);
    target.rccService = scope.a(RccApi.class);
  }
}
