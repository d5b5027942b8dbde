/*
 * Fills an ExpiredApiVersionFragment from a Toothpick scope, first running the shared fragment
 * injector and then looking up the status view model.
 */
package app.status.ui;

import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ExpiredApiVersionFragmentMembersInjector implements MemberInjector<app.status.ui.ExpiredApiVersionFragment> {
  private MemberInjector fragmentInjector =
      new FragmentInjector();

  @Override
  public void inject(app.status.ui.ExpiredApiVersionFragment target, Scope scope) {
    fragmentInjector.inject(target, scope);
    target.viewModel = scope.getInstance(app.status.viewmodel.StatusViewModel.class);
  }
}
