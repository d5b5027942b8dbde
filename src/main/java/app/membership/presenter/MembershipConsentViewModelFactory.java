package app.membership.presenter;

import app.membership.MembershipInteractor;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

import m.a_2;
import m.f_2;

public final class MembershipConsentViewModelFactory
    implements a_2<MembershipConsentViewModel> {
  @Override
  public MembershipConsentViewModel createInstance(f_2 scope) {
    scope = getTargetScope(scope);
    BaseActivity baseActivity = (BaseActivity) scope.a(BaseActivity.class);
    ScreenPresenter router = (ScreenPresenter) scope.a(ScreenPresenter.class);
    MembershipInteractor repository = (MembershipInteractor) scope.a(MembershipInteractor.class);
    UserStore userStore = (UserStore) scope.a(UserStore.class);

    return new MembershipConsentViewModel(baseActivity, router, repository, userStore);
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
