/*
 * Fills HealthPresenter's healthRepository with the HealthViewModel instance from the given
 * Toothpick scope, after the presenter has been constructed.
 */
package health.ui.screen;

import toothpick.MemberInjector;
import toothpick.Scope;

import app.health.HealthViewModel;

public final class HealthPresenterMembersInjector
  implements MemberInjector<HealthPresenter> {

  @Override
  public void inject (HealthPresenter instance, Scope scope) {

    instance.healthRepository = scope.getInstance(HealthViewModel.class);
  }
}
