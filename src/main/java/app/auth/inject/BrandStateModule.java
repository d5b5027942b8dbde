/*
 * Binds an activity scope in which a single PinDeletionPresenter serves as the PinEnterRepository.
 * DeleteAccountViewModel is used wherever a PinEnterViewModel is requested.
 */
package app.auth.inject;

import app.auth.flow.PinDeletionPresenter;
import app.di.modules.activity.ActivityModule;
import app.pin.enter.DeleteAccountViewModel;
import app.pin.enter.PinEnterRepository;
import app.pin.enter.PinEnterViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import javax.inject.Provider;

public class BrandStateModule extends ActivityModule {

  public BrandStateModule(BaseActivity activity) {
    super(activity);

    bind(PinDeletionPresenter.class).to(PinDeletionPresenter.class).singletonInScope();

    // Each lookup builds a BrandStateProvider holding the scope's one presenter, so every
    // repository user shares that object.
    bind(PinEnterRepository.class).toProvider(BrandStateProvider.class);

    bind(PinEnterViewModel.class).to(DeleteAccountViewModel.class);
  }

  static class BrandStateProvider implements Provider<PinDeletionPresenter> {
    PinDeletionPresenter value;

    @Override public PinDeletionPresenter get() {
      return value;
    }
  }
}
