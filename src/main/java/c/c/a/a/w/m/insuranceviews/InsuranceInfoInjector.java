package c.c.a.a.w.m.insuranceviews;

import app.ui.base.FragmentInjector;
import app.insurance.screens.InsuranceDetailsPresenter;
import app.insurance.dealer.FileAttachViewModel;

import m.e_2;
import m.f_2;

public final class InsuranceInfoInjector implements e_2<InsuranceInfoFragment>  {
    private e_2 injector = new FragmentInjector();

    @Override
    public void inject(InsuranceInfoFragment target, f_2 scope) {
        // The base fragment injection runs first, then the two models are looked up in the same
        // scope.
        injector.inject(target, scope);
        // Both fields are package-private so this injector can assign them directly; renaming them
        // means changing the assignments here too.
        target.viewModel = scope.a(FileAttachViewModel.class);
        target.detailsModel = scope.a(InsuranceDetailsPresenter.class);
    }
}
