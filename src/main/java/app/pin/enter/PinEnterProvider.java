/*
 * Toothpick factory for PinEnterViewModel. It resolves the five constructor arguments from the
 * given scope and builds the view model. It then runs PinEnterInjector to set analytics, which the
 * constructor does not take. Each call creates a new instance.
 */
package app.pin.enter;

import android.os.Bundle;

import app.auth.fingerprint.FingerprintAuthenticator;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinEnterProvider implements Factory<PinEnterViewModel> {
  private MemberInjector<PinEnterViewModel> injector = new PinEnterInjector();

  @Override
  public PinEnterViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
    PinEnterRepository pinEnterRepository = targetScope.getInstance(PinEnterRepository.class);
    ScreenPresenter screenPresenter = targetScope.getInstance(ScreenPresenter.class);
    FingerprintAuthenticator fingerprintAuthenticator = targetScope
        .getInstance(FingerprintAuthenticator.class);
    Bundle bundle = targetScope.getInstance(Bundle.class);
    PinEnterViewModel pinEnterViewModel = new PinEnterViewModel(baseActivity, pinEnterRepository, screenPresenter,
        fingerprintAuthenticator, bundle);
    // Must run after construction because analytics is a plain field; until this line it is still
    // null.
    injector.inject(pinEnterViewModel, targetScope);
    return pinEnterViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the scope unchanged, so every dependency, the Bundle included, comes from the scope
    // passed in.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
