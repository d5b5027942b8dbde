/*
 * Builds EmployeeListFragment instances for Toothpick. createInstance uses the no-argument
 * constructor and runs EmployeeListFragmentInjector against the given scope, which getTargetScope
 * returns unchanged. Both annotation flags report false, so no scope binding or singleton applies
 * and each call returns a new fragment.
 */
package employees.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EmployeeListFragmentFactory implements Factory<EmployeeListFragment> {

    private MemberInjector<EmployeeListFragment> injector = new EmployeeListFragmentInjector();

    @Override
    public EmployeeListFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        EmployeeListFragment employeeListFragment = new EmployeeListFragment();
        injector.inject(employeeListFragment, targetScope);
        return employeeListFragment;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

}
