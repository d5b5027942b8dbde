/*
 * Builds EmployeeInfoFragment instances for Toothpick. createInstance uses the no-argument
 * constructor and runs EmployeeInfoFragmentInjector against the given scope, which getTargetScope
 * returns unchanged. Both annotation flags report false, so no scope binding or singleton applies
 * and each call returns a new fragment.
 */
package employees.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EmployeeInfoFragmentFactory implements Factory<EmployeeInfoFragment> {

    private MemberInjector<EmployeeInfoFragment> injector = new EmployeeInfoFragmentInjector();

    @Override
    public EmployeeInfoFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        EmployeeInfoFragment employeeInfoFragment = new EmployeeInfoFragment();
        injector.inject(employeeInfoFragment, targetScope);
        return employeeInfoFragment;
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
