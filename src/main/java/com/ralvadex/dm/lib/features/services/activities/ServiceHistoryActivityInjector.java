/*
 * Fills a ServiceHistoryActivity from a Toothpick scope. The base-activity injector runs first,
 * then the ServicesListPresenter is fetched from the same scope.
 */
package com.ralvadex.dm.lib.features.services.activities;

import app.booking.select.ServicesListPresenter;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServiceHistoryActivityInjector implements MemberInjector<ServiceHistoryActivity> {

  private MemberInjector<BaseActivity> parentInjector =
  new ActivityInjector();

  @Override
  public void inject(ServiceHistoryActivity target, Scope scope) {
    // Runs first so that the BaseActivity fields are set before the subclass field.
    parentInjector.inject(target,scope);
      target.viewModel = scope.getInstance(ServicesListPresenter.class);
  }
}
