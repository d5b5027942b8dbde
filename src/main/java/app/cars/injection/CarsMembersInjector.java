/*
 * Fills the two fields of a CarsViewModelProvider from the Toothpick scope: the AddCarViewModel
 * and the BaseActivity that its get() passes on.
 */
package app.cars.injection;

import app.cars.viewmodel.AddCarViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public final class CarsMembersInjector implements MemberInjector<ScreenModule.CarsViewModelProvider> {
    @Override
    public void inject(ScreenModule.CarsViewModelProvider target, Scope scope) {
        // Both fields must be set before get() runs, or it throws a NullPointerException.
        target.component = scope.getInstance(
                AddCarViewModel.class
        );
        target.scope = scope.getInstance(
                BaseActivity.class
        );
    }
}
