/*
 * Sets all five collaborator fields of a StatusViewModel from a Toothpick scope, which init needs
 * before it can choose and start its loads.
 */
package app.status.viewmodel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StatusViewModelMembersInjector implements MemberInjector<app.status.viewmodel.StatusViewModel> {
  @Override
  public void inject(app.status.viewmodel.StatusViewModel target, Scope scope) {
    target.navigator = scope.getInstance(app.navigation.ScreenPresenter.class);
    target.userStore = scope.getInstance(com.ralvadex.dm.lib.features.profile.UserStore.class);
    target.appStatusRepository = scope.getInstance(serverconfig.sync.AppStatusChecker.class);
    target.nscRepository = scope.getInstance(com.ralvadex.dm.lib.features.auth.data.NscRepository.class);
    target.companyRepository = scope.getInstance(serverconfig.sync.ServerConfigSource.class);
  }
}
