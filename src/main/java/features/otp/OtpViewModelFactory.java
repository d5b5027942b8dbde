/*
 * Builds an OtpViewModel from four scope lookups: activity, OTP service, arguments bundle and
 * presenter. Unlike the delete-account factory, it runs no members injector afterwards.
 * Constructing the view model starts the resend countdown immediately.
 */
package features.otp;

import android.os.Bundle;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class OtpViewModelFactory implements Factory<OtpViewModel> {

  @Override
  public OtpViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    return new OtpViewModel(scope.getInstance(BaseActivity.class),  scope.getInstance(OtpService.class), scope.getInstance(Bundle.class), scope.getInstance(ScreenPresenter.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
