/*
 * Toothpick factory that builds a new InsuranceDetailsPresenter on each call from the scope's
 * ScreenPresenter, InsurancePresenter and UserStore, with no member injection afterwards. Because
 * the constructor registers the car selection result listener, every created instance has that
 * side effect. Both annotation flags are false.
 */
package app.insurance.screens;

import c.c.a.a.w.m.insurancepresenters.InsurancePresenter;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class InsuranceDetailsPresenterFactory
    implements Factory<InsuranceDetailsPresenter> {
  @Override
  public InsuranceDetailsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ScreenPresenter screenPresenter = targetScope.getInstance(ScreenPresenter.class);
    InsurancePresenter insurancePresenter = targetScope.getInstance(InsurancePresenter.class);
    UserStore userStore = targetScope.getInstance(UserStore.class);
    InsuranceDetailsPresenter detailsPresenter = new InsuranceDetailsPresenter(screenPresenter, insurancePresenter, userStore);
    return detailsPresenter;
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
