/*
 * Toothpick factory that builds a CreditDetailsViewModel. It resolves the constructor's
 * BaseActivity and ServicesPresenter from the scope, constructs the model, and then lets
 * CreditDealerFlowInjector fill its injected fields. Both annotation flags report false, so the
 * factory declares no scope or singleton binding.
 */
package app.credit.dealerselect;

import app.services.presenter.ServicesPresenter;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CreditDealerFlowFactory implements Factory<CreditDetailsViewModel> {

  private MemberInjector<CreditDetailsViewModel> injector = new CreditDealerFlowInjector();

  @Override
  public CreditDetailsViewModel createInstance(Scope scope) {
    // getTargetScope returns its argument, so targetScope and scope are the same scope here.
    Scope targetScope = getTargetScope(scope);
    BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
    ServicesPresenter servicesPresenter = scope.getInstance(ServicesPresenter.class);
    CreditDetailsViewModel currentInstance = new CreditDetailsViewModel(baseActivity, servicesPresenter);
    // Field injection runs only after construction, so these fields are not yet set while the
    // constructor runs.
    injector.inject(currentInstance, scope);
    return currentInstance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
