/*
 * Fills InsuranceInfoFragment from a Toothpick scope. The base FragmentInjector runs first, then
 * the FileAttachViewModel and InsuranceDetailsPresenter fields are assigned from the same scope.
 */
package c.c.a.a.w.m.insuranceviews;

import app.ui.base.FragmentInjector;
import app.insurance.screens.InsuranceDetailsPresenter;
import app.insurance.dealer.FileAttachViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InsuranceInfoInjector implements MemberInjector<InsuranceInfoFragment>  {
    private MemberInjector injector = new FragmentInjector();

    @Override
    public void inject(InsuranceInfoFragment target, Scope scope) {
        injector.inject(target, scope);
        target.viewModel = scope.getInstance(FileAttachViewModel.class);
        target.detailsModel = scope.getInstance(InsuranceDetailsPresenter.class);
    }
}
