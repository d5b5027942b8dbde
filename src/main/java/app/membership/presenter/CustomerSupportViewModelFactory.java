package app.membership.presenter;

import app.membership.MembershipInteractor;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.f_2;

/**
 * Takes the activity, the router and the interactor from the given scope, and builds a new
 * instance on each call.
 */
public final class CustomerSupportViewModelFactory
    implements a_2<CustomerSupportViewModel> {
  @Override
  public CustomerSupportViewModel createInstance(f_2 scope) {
    scope = getTargetScope(scope);
    BaseActivity baseActivity = (BaseActivity) scope.a(BaseActivity.class);
    ScreenPresenter router = (ScreenPresenter) scope.a(ScreenPresenter.class);
    // The interactor is passed to the view model as its repository.
    MembershipInteractor repository = (MembershipInteractor) scope.a(MembershipInteractor.class);

    return new CustomerSupportViewModel(baseActivity, router, repository);
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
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
