/*
 * Toothpick factory for the test-drive service view model. It takes the activity and services
 * presenter from the scope for the constructor, then hands the new instance to its member
 * injector, which fills the remaining dependency fields. It uses the given scope and reports no
 * scope or singleton annotation.
 */
package com.prisator.testdrive.viewmodels;

import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaTestDriveServiceViewModel$$Factory implements Factory<HondaTestDriveServiceViewModel> {
  private MemberInjector<HondaTestDriveServiceViewModel> memberInjector = new HondaTestDriveServiceViewModel$$MemberInjector();

  @Override
  public HondaTestDriveServiceViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    ServicesPresenter servicesPresenter = scope.getInstance(ServicesPresenter.class);
    HondaTestDriveServiceViewModel persistTestDriveServiceViewModel = new HondaTestDriveServiceViewModel(baseActivity, servicesPresenter);
    // Injection must follow construction; until it runs, the tracker, user store and API fields
    // are null.
    memberInjector.inject(persistTestDriveServiceViewModel, scope);
    return persistTestDriveServiceViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
