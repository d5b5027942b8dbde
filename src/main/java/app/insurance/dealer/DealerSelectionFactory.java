package app.insurance.dealer;

import app.analytics.AnalyticsTracker;
import c.c.a.a.w.m.insurancepresenters.InsurancePresenter;
import app.insurance.screens.InsuranceDetailsPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.f_2;

/**
 * The name says dealer selection, but this factory builds a FileAttachViewModel. It takes the
 * activity, analytics and both insurance presenters from the same scope. A new instance is built
 * on every call.
 */
public final class DealerSelectionFactory
    implements a_2<FileAttachViewModel> {
  @Override
  public FileAttachViewModel createInstance(f_2 scope) {
    f_2 targetScope = getTargetScope(scope);
    BaseActivity activity = (BaseActivity)targetScope.a(BaseActivity.class);
    AnalyticsTracker analytics = (AnalyticsTracker)targetScope.a(AnalyticsTracker.class);
    InsurancePresenter insurancePresenter = (InsurancePresenter)targetScope.a(InsurancePresenter.class);
    InsuranceDetailsPresenter detailsPresenter = (InsuranceDetailsPresenter)targetScope.a(InsuranceDetailsPresenter.class);
    FileAttachViewModel dealerSelection = new FileAttachViewModel(activity, analytics, insurancePresenter, detailsPresenter);
    return dealerSelection;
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
