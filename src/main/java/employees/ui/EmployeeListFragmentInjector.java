/*
 * Fills an EmployeeListFragment's members. FragmentInjector handles the base class first, then an
 * EmployeeListViewModel from the scope is stored in the fragment's viewModel field.
 */
package employees.ui;

import app.ui.base.FragmentInjector;

import app.employee.detail.EmployeeListViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EmployeeListFragmentInjector implements MemberInjector<EmployeeListFragment> {

    private MemberInjector baseInjector = new FragmentInjector();

    @Override
    public void inject(EmployeeListFragment target, Scope scope) {
        baseInjector.inject(target, scope);
        target.viewModel = scope.getInstance(EmployeeListViewModel.class);
    }
}
