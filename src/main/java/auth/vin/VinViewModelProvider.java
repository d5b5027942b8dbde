/*
 * Toothpick factory that builds a VinViewModel from the scope's BaseActivity, VinLookupService,
 * ScreenPresenter and Bundle. Unlike PinEnterProvider it runs no member injector, since
 * VinViewModel takes everything through its constructor.
 */
package auth.vin;

import android.os.Bundle;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class VinViewModelProvider implements Factory<VinViewModel> {
  @Override
  public VinViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
    VinLookupService vinLookupService = targetScope.getInstance(VinLookupService.class);
    ScreenPresenter screenPresenter = targetScope.getInstance(ScreenPresenter.class);
    // This Bundle should carry IS_FORGOT_PIN as vinScreen writes it; without the key, getBoolean
    // yields false and the registration text is shown.
    Bundle bundle = targetScope.getInstance(Bundle.class);
    VinViewModel vinViewModel = new VinViewModel(baseActivity, vinLookupService, screenPresenter, bundle);
    return vinViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
