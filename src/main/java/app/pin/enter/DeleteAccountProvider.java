/*
 * Toothpick factory for DeleteAccountViewModel. It fetches the activity, PinEnterRepository,
 * screen presenter, fingerprint authenticator and argument Bundle from the scope, then builds the
 * view model. DeleteAccountInjector then sets userStore and the fields PinEnterInjector handles
 * before the view model is returned.
 */
package app.pin.enter;

import android.os.Bundle;

import app.navigation.ScreenPresenter;
import app.auth.fingerprint.FingerprintAuthenticator;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeleteAccountProvider implements Factory<DeleteAccountViewModel> {

  private MemberInjector<DeleteAccountViewModel> injector = new DeleteAccountInjector();

  @Override public DeleteAccountViewModel createInstance(Scope targetScope) {
    targetScope = getTargetScope(targetScope);
    BaseActivity activity = targetScope.getInstance(BaseActivity.class);
    PinEnterRepository source = targetScope.getInstance(PinEnterRepository.class);
    ScreenPresenter navigator = targetScope.getInstance(ScreenPresenter.class);
    FingerprintAuthenticator fingerprintAuthenticator = targetScope.getInstance(FingerprintAuthenticator.class);
    // The argument Bundle is resolved from the scope like any other dependency, so a Bundle
    // binding must be present there.
    Bundle extras = targetScope.getInstance(Bundle.class);
    DeleteAccountViewModel component = new DeleteAccountViewModel(activity, source, navigator, fingerprintAuthenticator, extras);
    // Without this step userStore stays null, and onPhoneVerified would throw at logout.
    injector.inject(component, targetScope);
    return component;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
