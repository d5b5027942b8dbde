/*
 * Fills an EmployeeInfoFragment's members. FragmentInjector handles the base class first, then an
 * EmployeeInfoViewModel from the scope is stored in the fragment's viewModel field.
 */
package employees.ui;

import app.ui.base.FragmentInjector;

import app.employee.detail.EmployeeInfoViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EmployeeInfoFragmentInjector implements MemberInjector<EmployeeInfoFragment> {

    private MemberInjector baseInjector = new FragmentInjector();

    @Override
    public void inject(EmployeeInfoFragment target, Scope scope) {
        baseInjector.inject(target, scope);
        target.viewModel = scope.getInstance(EmployeeInfoViewModel.class);
    }
}
