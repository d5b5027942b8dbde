/*
 * Injects a ProofSuccessFragment: the shared fragment injector handles inherited members first,
 * then the view model is taken from the scope and assigned to its field.
 */
package app.calnevo.ui;

import calnevo.viewmodel.ProofOfOwnershipConfirmedViewModel;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProofSuccessFragmentInjector implements MemberInjector<ProofSuccessFragment>  {
  private MemberInjector baseInjector = new FragmentInjector();
  @Override
  public void inject(ProofSuccessFragment target, Scope scope) {
    baseInjector.inject(target, scope);
	target.viewModel = scope.getInstance(ProofOfOwnershipConfirmedViewModel.class);
  }
}
