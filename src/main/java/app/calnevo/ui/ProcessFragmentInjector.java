package app.calnevo.ui;

import app.ui.base.FragmentInjector;
import calnevo.viewmodel.ProofOfOwnershipProcessViewModel;

import m.e_2;
import m.f_2;

public final class ProcessFragmentInjector implements e_2<ProcessFragment> {
    private e_2 fragmentInjector = new FragmentInjector();

    @Override
    public void inject(ProcessFragment processFragment, f_2 scope) {
        fragmentInjector.inject(processFragment, scope);
        processFragment.viewModel = scope.a(ProofOfOwnershipProcessViewModel.class);
    }
}
