/*
 * Fills the fragment's analytics tracker and repair view model from the scope; the fragment
 * factory calls it right after construction.
 */
package com.ralvadex.dm.lib.features.repair.details;

import app.analytics.AnalyticsTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RepairFragmentInjector implements MemberInjector<RepairSearchFragment> {
  @Override public void inject(RepairSearchFragment instance, Scope scope) {
    instance.analytics = scope.getInstance(AnalyticsTracker.class);
    instance.presenter = scope.getInstance(RepairDetailsViewModel.class);
  }
}
