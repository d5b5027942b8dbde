/*
 * Toothpick factory that builds a new FileAttachViewModel on each call from four scope instances:
 * the activity, the analytics tracker, the InsurancePresenter and the InsuranceDetailsPresenter.
 * No member injection follows construction. The scope is used as given, and both annotation flags
 * are false, so neither a scope nor a singleton annotation is declared.
 */
package app.insurance.dealer;

import app.analytics.AnalyticsTracker;
import c.c.a.a.w.m.insurancepresenters.InsurancePresenter;
import app.insurance.screens.InsuranceDetailsPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class DealerSelectionFactory
    implements Factory<FileAttachViewModel> {
  @Override
  public FileAttachViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity activity = targetScope.getInstance(BaseActivity.class);
    AnalyticsTracker analytics = targetScope.getInstance(AnalyticsTracker.class);
    InsurancePresenter insurancePresenter = targetScope.getInstance(InsurancePresenter.class);
    InsuranceDetailsPresenter detailsPresenter = targetScope.getInstance(InsuranceDetailsPresenter.class);
    FileAttachViewModel dealerSelection = new FileAttachViewModel(activity, analytics, insurancePresenter, detailsPresenter);
    return dealerSelection;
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
