/*
 * Toothpick module that binds the car screens, their view models and the list bases into the scope
 * of one activity. The two nested providers build the brand list and the car model list by asking
 * the shared AddCarViewModel to create them for the activity. CarsMembersInjector fills the fields
 * of the first provider, and TransmissionMembersInjector fills those of the second.
 */
package app.cars.injection;

import app.booking.select.BrandListBase;
import app.guest.data.DefaultFragmentProvider;
import app.guest.data.FragmentProvider;
import app.cars.routing.MyCarsScreen;
import app.cars.viewmodel.AddCarViewModel;
import app.cars.viewmodel.CarModelListBase;
import app.cars.viewmodel.DealerListViewModel;
import app.cars.viewmodel.PhoneViewModel;
import app.cars.viewmodel.VehicleProfilePresenter;
import app.cars.viewmodel.VehicleUsersController;
import app.di.modules.activity.ActivityModule;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;

import javax.inject.Provider;

public class ScreenModule extends ActivityModule {

    public ScreenModule(BaseActivity activity) {
        super(activity);

        // singletonInScope keeps one MyCarsScreen and one AddCarViewModel per scope, so every
        // screen injected from that scope shares one view model state.
        bind(MyCarsScreen.class).singletonInScope();
        bind(AddCarViewModel.class).singletonInScope();
        bind(BaseDealerSearchFragment.class).to(DealerListViewModel.class);
        // providesSingletonInScope makes Toothpick call the provider's get() once per scope and
        // give every later request the same list object.
        bind(BrandListBase.class).toProvider(CarsViewModelProvider.class).providesSingletonInScope();
        bind(CarModelListBase.class).toProvider(TransmissionViewModelProvider.class).providesSingletonInScope();
        bind(FragmentProvider.class).to(DefaultFragmentProvider.class);
        // These are bound with no scope option, so each request gets a new instance.
        bind(VehicleUsersController.class);
        bind(PhoneViewModel.class);

        bind(VehicleProfilePresenter.class);
    }

    /**
     * Before get() runs, CarsMembersInjector must have set component and scope.
     */
    static class CarsViewModelProvider implements Provider<BrandListBase> {
        AddCarViewModel component;
        BaseActivity scope;

        @Override
        public BrandListBase get() {
            return component.createBrandList(scope);
        }
    }


    /**
     * Before get() runs, TransmissionMembersInjector must have filled both fields.
     */
    static class TransmissionViewModelProvider implements Provider<CarModelListBase> {
        AddCarViewModel component;
        BaseActivity scope;

        @Override
        public CarModelListBase get() {
            return component.createCarModelList(scope);
        }
    }
}
