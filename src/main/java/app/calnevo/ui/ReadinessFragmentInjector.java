package app.calnevo.ui;

import app.ui.base.FragmentInjector;
import calnevo.viewmodel.ProofOfOwnershipReadinessViewModel;

import m.e_2;
import m.f_2;

public final class ReadinessFragmentInjector implements e_2<ReadinessFragment> {
    private e_2 fragmentInjector = new FragmentInjector();

    @Override
    public void inject(ReadinessFragment readinessFragment, f_2 scope) {
        fragmentInjector.inject(readinessFragment, scope);
        readinessFragment.viewModel = scope.a(ProofOfOwnershipReadinessViewModel.class);
    }
}
