/*
 * Toothpick factory that builds a CustomerSupportViewModel from the activity, screen presenter and
 * membership interactor found in the given scope.
 */
package app.membership.presenter;

import app.membership.MembershipInteractor;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class CustomerSupportViewModelFactory
    implements Factory<CustomerSupportViewModel> {
  @Override
  public CustomerSupportViewModel createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so every dependency comes from the caller's
    // scope.
    scope = getTargetScope(scope);
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    ScreenPresenter router = scope.getInstance(ScreenPresenter.class);
    MembershipInteractor repository = scope.getInstance(MembershipInteractor.class);

    return new CustomerSupportViewModel(baseActivity, router, repository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Both flags are false, so the factory reports neither a scope annotation nor a
    // singleton-in-scope annotation.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
