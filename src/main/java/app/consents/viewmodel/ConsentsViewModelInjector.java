/*
 * Assigns the view model's mainRouter field from the scope after the constructor has finished.
 */
package app.consents.viewmodel;

import app.navigation.ScreenPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConsentsViewModelInjector implements MemberInjector<ConsentsViewModel> {
  @Override
  public void inject(ConsentsViewModel instance, Scope scope) {
    instance.mainRouter = scope.getInstance(ScreenPresenter.class);
  }
}
