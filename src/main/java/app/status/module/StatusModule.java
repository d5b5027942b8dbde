/*
 * Registers the status screen's router and view model with the activity module, each as a single
 * shared instance within this scope.
 */
package app.status.module;

import app.di.modules.activity.ActivityModule;
import app.status.router.StatusRouter;
import app.status.viewmodel.StatusViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class StatusModule extends ActivityModule {

  public StatusModule(final BaseActivity baseActivity) {
    super(baseActivity);

    bind(StatusRouter.class).singletonInScope();
    bind(StatusViewModel.class).singletonInScope();
  }
}
