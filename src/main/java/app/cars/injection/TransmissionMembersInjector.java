package app.cars.injection;

import app.cars.viewmodel.AddCarViewModel;

import m.e_2;
import m.f_2;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

/**
 * Fills TransmissionViewModelProvider's fields from the scope.
 */
public final class TransmissionMembersInjector implements e_2<ScreenModule.TransmissionViewModelProvider> {
    @Override
    public void inject(ScreenModule.TransmissionViewModelProvider target, f_2 scope) {
        // Both fields must be set before get() is called.
        target.component = scope.a(
                AddCarViewModel.class
        );
        target.scope = scope.a(
                BaseActivity.class
        );
    }
}
