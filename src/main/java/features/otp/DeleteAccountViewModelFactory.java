/*
 * Builds a DeleteAccountViewModel for Toothpick. The four constructor arguments are looked up in
 * the given scope, and then the members injector fills the one field the constructor leaves unset.
 * The factory keeps no instance, and the scope is used exactly as passed in.
 */
package features.otp;

import android.os.Bundle;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeleteAccountViewModelFactory implements Factory<DeleteAccountViewModel> {
  private MemberInjector<DeleteAccountViewModel> membersInjector =
      new DeleteAccountViewModelMembersInjector();
  @Override
  public DeleteAccountViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    DeleteAccountViewModel instance = new DeleteAccountViewModel(scope.getInstance(BaseActivity.class), scope.getInstance(OtpService.class), scope.getInstance(Bundle.class), scope.getInstance(ScreenPresenter.class));
    // This has to run after construction. Until it does, userStore is null and a verified code
    // would fail at logout.
    membersInjector.inject(instance, scope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // There is no scope annotation, so the requesting scope is also the target scope.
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
