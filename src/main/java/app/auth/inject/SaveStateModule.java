/*
 * Binds an activity scope for changing the PIN. One PinChangePresenter answers PinCreateSource,
 * PinChangedSource and PinEnterRepository, and PinEnterBackViewModel is used where a
 * PinEnterViewModel is requested.
 */
package app.auth.inject;

import app.auth.flow.PinChangePresenter;
import app.di.modules.activity.ActivityModule;
import app.pin.changed.PinChangedSource;
import app.pin.create.PinCreateSource;
import app.pin.enter.PinEnterBackViewModel;
import app.pin.enter.PinEnterRepository;
import app.pin.enter.PinEnterViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import javax.inject.Provider;

public class SaveStateModule extends ActivityModule {

  public SaveStateModule(BaseActivity activity) {
    super(activity);

    // singletonInScope makes every SaveStateProvider receive the same presenter, so the three
    // sources share one object.
    bind(PinChangePresenter.class).to(PinChangePresenter.class).singletonInScope();

    bind(PinCreateSource.class).toProvider(SaveStateProvider.class);
    bind(PinChangedSource.class).toProvider(SaveStateProvider.class);
    bind(PinEnterRepository.class).toProvider(SaveStateProvider.class);

    // Code in this scope that asks for PinEnterViewModel receives a PinEnterBackViewModel.
    bind(PinEnterViewModel.class).to(PinEnterBackViewModel.class);
  }

  static class SaveStateProvider implements Provider<PinChangePresenter> {
    PinChangePresenter value;

    @Override public PinChangePresenter get() {
      return value;
    }
  }
}
