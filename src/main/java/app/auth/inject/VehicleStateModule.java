/*
 * Configures an activity scope in which one SignUpPresenter2, kept per scope, serves six service
 * interfaces through VehicleStateProvider. PinEnterCloseViewModel stands in for PinEnterViewModel,
 * and VinViewModel binds to itself.
 */
package app.auth.inject;

import app.auth.flow.SignUpPresenter2;
import app.di.modules.activity.ActivityModule;
import features.otp.OtpService;
import app.pin.create.PinCreateSource;
import app.pin.enter.AccountDeleteAction;
import app.pin.enter.PinEnterCloseViewModel;
import app.pin.enter.PinEnterRepository;
import app.pin.enter.PinEnterViewModel;
import app.profile.userdata.ImageUploader;
import auth.vin.VinLookupService;
import auth.vin.VinViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import javax.inject.Provider;

public class VehicleStateModule extends ActivityModule {

  public VehicleStateModule(BaseActivity activity) {
    super(activity);

    // The provider is recreated on each lookup, so only this scope-level singleton keeps all six
    // interfaces on the same presenter instance.
    bind(SignUpPresenter2.class).to(SignUpPresenter2.class).singletonInScope();

    // Each of these bindings resolves through VehicleStateProvider, whose get() returns the shared
    // SignUpPresenter2.
    bind(OtpService.class).toProvider(VehicleStateProvider.class);
    bind(PinCreateSource.class).toProvider(VehicleStateProvider.class);
    bind(PinEnterRepository.class).toProvider(VehicleStateProvider.class);
    bind(ImageUploader.class).toProvider(VehicleStateProvider.class);
    bind(VinLookupService.class).toProvider(VehicleStateProvider.class);
    bind(AccountDeleteAction.class).toProvider(VehicleStateProvider.class);

    // Requests for PinEnterViewModel in this scope receive a PinEnterCloseViewModel.
    bind(PinEnterViewModel.class).to(PinEnterCloseViewModel.class);
    bind(VinViewModel.class).to(VinViewModel.class);
  }

  static class VehicleStateProvider implements Provider<SignUpPresenter2> {
    SignUpPresenter2 value;

    @Override public SignUpPresenter2 get() {
      return value;
    }
  }
}
