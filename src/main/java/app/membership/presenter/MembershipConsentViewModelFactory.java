/*
 * Toothpick factory that builds a MembershipConsentViewModel from the given scope. It fetches the
 * activity, screen presenter, membership interactor and user store and passes all four to the
 * constructor.
 */
package app.membership.presenter;

import app.membership.MembershipInteractor;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class MembershipConsentViewModelFactory
    implements Factory<MembershipConsentViewModel> {
  @Override
  public MembershipConsentViewModel createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so each dependency is looked up in the caller's
    // scope.
    scope = getTargetScope(scope);
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    ScreenPresenter router = scope.getInstance(ScreenPresenter.class);
    MembershipInteractor repository = scope.getInstance(MembershipInteractor.class);
    UserStore userStore = scope.getInstance(UserStore.class);

    return new MembershipConsentViewModel(baseActivity, router, repository, userStore);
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
