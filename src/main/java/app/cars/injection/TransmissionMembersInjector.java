/*
 * Fills the two fields of a TransmissionViewModelProvider from the Toothpick scope: the
 * AddCarViewModel and the BaseActivity that its get() passes on.
 */
package app.cars.injection;

import app.cars.viewmodel.AddCarViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public final class TransmissionMembersInjector implements MemberInjector<ScreenModule.TransmissionViewModelProvider> {
    @Override
    public void inject(ScreenModule.TransmissionViewModelProvider target, Scope scope) {
        // Both fields must be set before get() runs, otherwise it throws a NullPointerException.
        target.component = scope.getInstance(
                AddCarViewModel.class
        );
        target.scope = scope.getInstance(
                BaseActivity.class
        );
    }
}
