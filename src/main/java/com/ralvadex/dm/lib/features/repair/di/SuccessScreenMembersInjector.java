/*
 * Sets the tracker, the activity and the shared RepairDetailsViewModel on a SuccessScreenProvider
 * by looking each one up in the given scope. This must happen before get() is called, because the
 * screen's initializer uses tracker at once.
 */
package com.ralvadex.dm.lib.features.repair.di;

import app.analytics.AnalyticsTracker;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SuccessScreenMembersInjector
    implements MemberInjector<RepairFlowModule.SuccessScreenProvider> {
  @Override public void inject(RepairFlowModule.SuccessScreenProvider target, Scope scope) {
    target.tracker = scope.getInstance(AnalyticsTracker.class);
    target.activity = scope.getInstance(BaseActivity.class);
    target.flow = scope.getInstance(RepairDetailsViewModel.class);
  }
}
