package app.cars.injection;

import app.cars.viewmodel.AddCarViewModel;

import m.e_2;
import m.f_2;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

/**
 * Fills CarsViewModelProvider's fields from the scope.
 */
public final class CarsMembersInjector implements e_2<ScreenModule.CarsViewModelProvider> {
    @Override
    public void inject(ScreenModule.CarsViewModelProvider target, f_2 scope) {
        // Both fields are needed before get() is called, or createBrandList will hit a null.
        target.component = scope.a(
                AddCarViewModel.class
        );
        target.scope = scope.a(
                BaseActivity.class
        );
    }
}
