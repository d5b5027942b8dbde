/*
 * Injects the repair view model's fields. It first delegates to a shared flow injector, then sets
 * the analytics tracker, the dealer service and the repair repository from the same scope. The raw
 * MemberInjector type lets the flow injector take this view model without a compile-time type
 * check.
 */
package com.ralvadex.dm.lib.features.repair.details;

import app.analytics.AnalyticsTracker;
import app.booking.select.FlowInjector;

import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.repair.data.RepairRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RepairPresenterInjector implements MemberInjector<RepairDetailsViewModel> {
  private MemberInjector baseInjector;

  public RepairPresenterInjector() {
    super();
    this.baseInjector = new FlowInjector();
  }

  @Override public void inject(RepairDetailsViewModel instance, Scope scope) {
    baseInjector.inject(instance, scope);
    instance.analytics = scope.getInstance(AnalyticsTracker.class);
    instance.dealerRepository = scope.getInstance(DealerService2.class);
    instance.repairApi = scope.getInstance(RepairRepository.class);
  }
}
