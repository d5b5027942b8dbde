/*
 * Toothpick factory for PinCreateViewModel. It fetches the activity, screen presenter,
 * PinCreateSource and fingerprint authenticator from the scope and builds the view model with
 * them. It then runs PinCreateViewModelInjector to set the analytics field.
 */
package app.pin.create;

import app.navigation.ScreenPresenter;
import app.auth.fingerprint.FingerprintAuthenticator;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinCreateViewModelProvider implements Factory<PinCreateViewModel> {

  private MemberInjector<PinCreateViewModel> injector = new PinCreateViewModelInjector();

  @Override public PinCreateViewModel createInstance(Scope targetScope) {
    targetScope = getTargetScope(targetScope);
    BaseActivity activity = targetScope.getInstance(BaseActivity.class);
    ScreenPresenter session = targetScope.getInstance(ScreenPresenter.class);
    PinCreateSource source = targetScope.getInstance(PinCreateSource.class);
    FingerprintAuthenticator touchIdFlowNavigator = targetScope.getInstance(FingerprintAuthenticator.class);
    PinCreateViewModel component = new PinCreateViewModel(activity, session, source, touchIdFlowNavigator);
    // This must run before the view model is returned: without it analytics stays null, and the
    // logging in onPinCreated would throw.
    injector.inject(component, targetScope);
    return component;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No singleton or scope annotation is declared, so the factory itself sets no lifetime.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
