/*
 * Binds the vehicle being edited, the form view model and the brand, model and form presenters
 * into an activity-level module, so everything injected from this scope gets one shared instance
 * of each.
 */
package app.vehicle.edit;

import app.di.modules.activity.ActivityModule;
import app.vehicle.form.VehicleFormViewModel;
import app.carform.presenter.BrandPresenter;
import app.carform.presenter.CarFormPresenter;
import app.carform.presenter.ModelPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

public class VehicleEditComponent extends ActivityModule {

    public VehicleEditComponent(BaseActivity activity, UserVehicle vehicle) {
        super(activity);

        // A null vehicle is replaced with an empty UserVehicle, so consumers such as
        // VehicleFormViewModel, whose constructor reads the vehicle at once, never receive null.
        bind(UserVehicle.class).toInstance(vehicle != null ? vehicle : new UserVehicle());
        bind(VehicleFormViewModel.class).singletonInScope();
        bind(BrandPresenter.class).singletonInScope();
        bind(ModelPresenter.class).singletonInScope();
        bind(ModelPresenter.class).singletonInScope();
        bind(CarFormPresenter.class).singletonInScope();
    }
}
