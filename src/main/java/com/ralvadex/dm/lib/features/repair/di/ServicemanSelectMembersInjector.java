/*
 * Fills the package-private fields of a ServicemanSelectProvider from a Toothpick scope: the
 * analytics tracker, the activity and the scope's RepairDetailsViewModel. Its factory calls it
 * right after construction, before get() is used.
 */
package com.ralvadex.dm.lib.features.repair.di;

import app.analytics.AnalyticsTracker;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServicemanSelectMembersInjector
    implements MemberInjector<RepairFlowModule.ServicemanSelectProvider> {
  @Override public void inject(RepairFlowModule.ServicemanSelectProvider target, Scope scope) {
    target.tracker = scope.getInstance(AnalyticsTracker.class);
    target.activity = scope.getInstance(BaseActivity.class);
    target.flow = scope.getInstance(RepairDetailsViewModel.class);
  }
}
