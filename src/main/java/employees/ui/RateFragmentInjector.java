/*
 * Fills a RateFragment's members. FragmentInjector handles the base class first, then a
 * RateViewModel from the scope is stored in the viewModel field.
 */
package employees.ui;

import app.ui.base.FragmentInjector;

import app.employee.detail.RateViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RateFragmentInjector implements MemberInjector<RateFragment> {

    private MemberInjector baseInjector = new FragmentInjector();

    @Override
    public void inject(RateFragment target, Scope scope) {
        baseInjector.inject(target, scope);
        target.viewModel = scope.getInstance(RateViewModel.class);
    }
}
