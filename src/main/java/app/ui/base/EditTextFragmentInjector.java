/*
 * Runs FragmentInjector first to set analytics, then fills the package-private viewModel field
 * from the scope.
 */
package app.ui.base;

import app.ui.base2.InputValidationViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EditTextFragmentInjector implements MemberInjector<EditTextFragment> {
  private MemberInjector superMemberInjector = new app.ui.base.FragmentInjector();

  @Override
  public void inject(EditTextFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(InputValidationViewModel.class);
  }

}
