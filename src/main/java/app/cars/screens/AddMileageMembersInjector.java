/*
 * Injects an AddMileageFragment: the shared FragmentInjector runs first, then the presenter field
 * gets the AddCarViewModel of the scope.
 */
package app.cars.screens;

import app.cars.viewmodel.AddCarViewModel;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddMileageMembersInjector implements MemberInjector<AddMileageFragment> {
    private MemberInjector injector = new FragmentInjector();

    @Override
    public void inject(AddMileageFragment target, Scope scope) {
        this.injector.inject(target, scope);
        // The presenter must be set before onViewCreated, which reads it at once.
        target.presenter = scope.getInstance(AddCarViewModel.class);
    }
}
