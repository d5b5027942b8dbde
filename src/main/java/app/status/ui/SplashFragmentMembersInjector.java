/*
 * Fills a SplashFragment from a Toothpick scope, running the shared fragment injector before
 * looking up the status view model.
 */
package app.status.ui;

import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SplashFragmentMembersInjector implements MemberInjector<app.status.ui.SplashFragment> {
  private MemberInjector baseInjector =
      new FragmentInjector();

  @Override
  public void inject(app.status.ui.SplashFragment target, Scope scope) {
    baseInjector.inject(target, scope);
    target.viewModel = scope.getInstance(app.status.viewmodel.StatusViewModel.class);
  }
}
