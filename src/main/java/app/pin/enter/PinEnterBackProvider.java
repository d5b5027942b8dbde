/*
 * Toothpick factory for PinEnterBackViewModel. It fetches the activity, repository, argument
 * Bundle, screen presenter and fingerprint authenticator from the scope, builds the view model and
 * runs PinEnterInjector on it.
 */
package app.pin.enter;

import android.os.Bundle;

import app.navigation.ScreenPresenter;
import app.auth.fingerprint.FingerprintAuthenticator;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinEnterBackProvider implements Factory<PinEnterBackViewModel> {

  /**
   * Typed for the base PinEnterViewModel. PinEnterBackViewModel declares no fields of its own, so
   * the base injector covers it.
   */
  private MemberInjector<PinEnterViewModel> injector = new PinEnterInjector();

  @Override public PinEnterBackViewModel createInstance(Scope targetScope) {
    targetScope = getTargetScope(targetScope);
    BaseActivity activity = targetScope.getInstance(BaseActivity.class);
    PinEnterRepository source = targetScope.getInstance(PinEnterRepository.class);
    Bundle extras = targetScope.getInstance(Bundle.class);
    ScreenPresenter session = targetScope.getInstance(ScreenPresenter.class);
    FingerprintAuthenticator flowNavigator = targetScope.getInstance(FingerprintAuthenticator.class);
    // The Bundle is third here, but the constructor passes it to the base class last, so arguments
    // follow this constructor's order.
    PinEnterBackViewModel component = new PinEnterBackViewModel(activity, source, extras, session, flowNavigator);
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
