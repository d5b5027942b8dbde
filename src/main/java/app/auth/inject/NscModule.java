/*
 * Configures the activity scope for sign-up. One SignUpPresenter, kept per scope, answers eight
 * service interfaces through NscStateProvider. SignInViewModel stands in for PinEnterViewModel,
 * and VinViewModel binds to itself.
 */
package app.auth.inject;

import app.auth.flow.SignUpPresenter;
import app.di.modules.activity.ActivityModule;
import features.otp.OtpService;
import features.phonechange.PhoneChangeService;
import features.phonechange.PhoneRequestService;
import app.pin.create.PinCreateSource;
import app.pin.enter.PinEnterRepository;
import app.pin.enter.PinEnterViewModel;
import app.pin.enter.SignInViewModel;
import app.profile.userdata.ImageUploader;
import auth.vin.VinLookupService;
import auth.vin.VinViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.ui.nsc.NscCountryResolver;
import javax.inject.Provider;

public class NscModule extends ActivityModule {

  public NscModule(BaseActivity activity) {
    super(activity);

    // NscStateProvider is rebuilt on each lookup, so this scope-level singleton is what keeps all
    // eight bindings on the same presenter. State set through one interface is then visible
    // through the others.
    bind(SignUpPresenter.class).to(SignUpPresenter.class).singletonInScope();

    bind(NscCountryResolver.class).toProvider(NscStateProvider.class);
    bind(PhoneChangeService.class).toProvider(NscStateProvider.class);
    bind(PhoneRequestService.class).toProvider(NscStateProvider.class);
    bind(OtpService.class).toProvider(NscStateProvider.class);
    bind(PinCreateSource.class).toProvider(NscStateProvider.class);
    bind(VinLookupService.class).toProvider(NscStateProvider.class);
    bind(PinEnterRepository.class).toProvider(NscStateProvider.class);
    bind(ImageUploader.class).toProvider(NscStateProvider.class);

    bind(PinEnterViewModel.class).to(SignInViewModel.class);
    // Binding the class to itself lets the scope create VinViewModel directly, without routing
    // through the presenter.
    bind(VinViewModel.class).to(VinViewModel.class);
  }

  static class NscStateProvider implements Provider<SignUpPresenter> {
    SignUpPresenter value;

    @Override public SignUpPresenter get() {
      return value;
    }
  }
}
