package app.pin.enter;

import android.os.Bundle;

import app.navigation.ScreenPresenter;
import app.auth.fingerprint.FingerprintAuthenticator;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Toothpick factory for PinEnterCloseViewModel. It fetches the activity, repository, screen
 * presenter, argument Bundle, fingerprint authenticator and AccountDeleteAction from the scope. It
 * then builds the view model and runs PinEnterCloseInjector so analytics and the PinEnterInjector
 * fields are set.
 */
public final class PinEnterCloseProvider implements Factory<PinEnterCloseViewModel> {

  private MemberInjector<PinEnterCloseViewModel> injector = new PinEnterCloseInjector();

  @Override public PinEnterCloseViewModel createInstance(Scope targetScope) {
    targetScope = getTargetScope(targetScope);
    BaseActivity activity = targetScope.getInstance(BaseActivity.class);
    PinEnterRepository source = targetScope.getInstance(PinEnterRepository.class);
    ScreenPresenter navigator = targetScope.getInstance(ScreenPresenter.class);
    Bundle args = targetScope.getInstance(Bundle.class);
    FingerprintAuthenticator repo = targetScope.getInstance(FingerprintAuthenticator.class);
    // The close action is resolved from the scope, so whatever is bound there decides what dismiss
    // does.
    AccountDeleteAction closeAction = targetScope.getInstance(AccountDeleteAction.class);
    // repo goes to the base class and is also kept as pinRepo, so one authenticator serves both
    // the base checks and the enrollment check.
    PinEnterCloseViewModel component = new PinEnterCloseViewModel(activity, source, navigator, args, repo, closeAction);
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
