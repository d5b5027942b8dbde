package app.calnevo.ui;

import calnevo.viewmodel.ProofOfOwnershipConfirmedViewModel;
import app.ui.base.FragmentInjector;

import m.e_2;
import m.f_2;

/**
 * Runs the shared fragment injection first, then sets the fragment's viewModel from the same
 * scope.
 */
public final class ProofSuccessFragmentInjector implements e_2<ProofSuccessFragment>  {
  private e_2 baseInjector = new FragmentInjector();
  @Override
  public void inject(ProofSuccessFragment target, f_2 scope) {
    baseInjector.inject(target, scope);
	// The viewModel must be set before onViewCreated, which calls it straight away.
	target.viewModel = scope.a(ProofOfOwnershipConfirmedViewModel.class);
  }
}
