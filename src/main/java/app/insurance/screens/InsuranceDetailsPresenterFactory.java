package app.insurance.screens;

import c.c.a.a.w.m.insurancepresenters.InsurancePresenter;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.features.profile.UserStore;

import m.a_2;
import m.f_2;

/**
 * Builds a new details presenter each time. ScreenPresenter, InsurancePresenter and UserStore must
 * already be bound in the given scope. No scoping flags are set, so instances are not shared
 * across lookups.
 */
public final class InsuranceDetailsPresenterFactory
    implements a_2<InsuranceDetailsPresenter> {
  @Override
  public InsuranceDetailsPresenter createInstance(f_2 scope) {
    f_2 targetScope = getTargetScope(scope);
    ScreenPresenter screenPresenter = (ScreenPresenter)targetScope.a(ScreenPresenter.class);
    InsurancePresenter insurancePresenter = (InsurancePresenter)targetScope.a(InsurancePresenter.class);
    UserStore userStore = (UserStore) targetScope.a(UserStore.class);
    InsuranceDetailsPresenter detailsPresenter = new InsuranceDetailsPresenter(screenPresenter, insurancePresenter, userStore);
    return detailsPresenter;
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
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
