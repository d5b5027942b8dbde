package app.pin.enter;

import android.os.Bundle;

import app.navigation.ScreenPresenter;
import app.auth.fingerprint.FingerprintAuthenticator;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Toothpick factory for SignInViewModel. It fetches the activity, PinEnterRepository, screen
 * presenter, fingerprint authenticator and argument Bundle from the scope. It builds the view
 * model with them and runs PinEnterInjector on it.
 */
public final class SignInProvider implements Factory<SignInViewModel> {

  /**
   * Typed for the base PinEnterViewModel. SignInViewModel declares no fields of its own, so the
   * base injector covers it.
   */
  private MemberInjector<PinEnterViewModel> injector = new PinEnterInjector();

  @Override public SignInViewModel createInstance(Scope targetScope) {
    targetScope = getTargetScope(targetScope);
    BaseActivity activity = targetScope.getInstance(BaseActivity.class);
    PinEnterRepository source = targetScope.getInstance(PinEnterRepository.class);
    ScreenPresenter session = targetScope.getInstance(ScreenPresenter.class);
    FingerprintAuthenticator touchIdNavigator = targetScope.getInstance(FingerprintAuthenticator.class);
    Bundle extras = targetScope.getInstance(Bundle.class);
    // Arguments follow SignInViewModel's constructor order, which puts the Bundle last.
    SignInViewModel component = new SignInViewModel(activity, source, session, touchIdNavigator, extras);
    injector.inject(component, targetScope);
    return component;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No singleton or scope annotation is declared, so the factory sets no lifetime for the view
   * model.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
