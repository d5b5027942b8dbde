/*
 * Binds an activity scope in which a single PhoneChangePresenter answers requests for
 * PhoneChangeService, OtpService and PhoneRequestService.
 */
package app.auth.inject;

import app.auth.flow.PhoneChangePresenter;
import app.di.modules.activity.ActivityModule;
import features.otp.OtpService;
import features.phonechange.PhoneChangeService;
import features.phonechange.PhoneRequestService;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import javax.inject.Provider;

public class ModelStateModule extends ActivityModule {

  public ModelStateModule(BaseActivity activity) {
    super(activity);

    bind(PhoneChangePresenter.class).to(PhoneChangePresenter.class).singletonInScope();

    // All three bindings go through ModelStateProvider, which is filled from the scoped singleton,
    // so they resolve to one shared presenter object.
    bind(PhoneChangeService.class).toProvider(ModelStateProvider.class);
    bind(OtpService.class).toProvider(ModelStateProvider.class);
    bind(PhoneRequestService.class).toProvider(ModelStateProvider.class);
  }

  static class ModelStateProvider implements Provider<PhoneChangePresenter> {
    PhoneChangePresenter value;

    @Override public PhoneChangePresenter get() {
      return value;
    }
  }
}
