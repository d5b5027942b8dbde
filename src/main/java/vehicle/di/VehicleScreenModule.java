/*
 * Activity-level Toothpick module for the vehicle and insurance flow: it maps abstract screens and
 * interfaces to concrete classes or providers and makes several presenters one per scope. Three
 * nested providers build objects that need scope values, and their fields are filled by injectors
 * before get() runs. The single InsurancePresenter serves as both the vehicle presenter and the
 * AttachPhotoProvider, so selections and photos share state. The vehicle list screen and the
 * success screen are created per lookup and delegate their actions to the scoped presenters.
 */
package vehicle.di;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.attach.AttachPhotoProvider;
import app.attach.viewmodel.AttachViewModel;
import app.attach.viewmodel.ProvidedAttachViewModel;
import app.di.modules.activity.ActivityModule;
import app.navigation.ScreenPresenter;
import app.ui.base2.BaseScreen;
import app.insurance.data.InsuranceRepository;
import app.insurance.data.InsuranceRepositoryImpl;
import app.insurance.dealer.DealerSearchPresenter;
import app.insurance.dealer.FileAttachViewModel;
import c.c.a.a.w.m.insurancepresenters.InsurancePresenter;
import app.insurance.screens.InsuranceDetailsPresenter;
import app.insurance.screens.InsuranceNavigator;
import app.services.presenter.ServicesPresenter;
import app.booking.select.AbstractServiceResultScreen;
import app.booking.select.AbstractVehicleListScreen;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Provider;

public class VehicleScreenModule extends ActivityModule {

    /**
     * Bindings are added in the constructor on top of those ActivityModule registers for the
     * activity.
     */
    public VehicleScreenModule(BaseActivity activity) {
        super(activity);

        bind(BaseDealerSearchFragment.class)
                .to(DealerSearchPresenter.class);

        // No singleton flag, so each lookup calls the provider's get() and receives a newly built
        // screen.
        bind(AbstractVehicleListScreen.class)
                .toProvider(VehicleSelectionProvider.class);

        bind(AbstractServiceResultScreen.class)
                .toProvider(InsuranceSuccessProvider.class);

        // These four are singletons in this module's scope, so providers and screens that inject
        // them share one instance each.
        bind(FileAttachViewModel.class)
                .singletonInScope();

        bind(InsuranceNavigator.class)
                .singletonInScope();

        bind(InsuranceDetailsPresenter.class)
                .singletonInScope();

        bind(InsurancePresenter.class)
                .singletonInScope();

        // The provider only returns the scoped InsurancePresenter, so with
        // providesSingletonInScope the photo provider and the presenter are one object.
        bind(AttachPhotoProvider.class)
                .toProvider(VehicleRepositoryProvider.class)
                .providesSingletonInScope();

        bind(AttachViewModel.class)
                .to(ProvidedAttachViewModel.class);

        // get() runs once per scope; later lookups reuse the same repository.
        bind(InsuranceRepository.class)
                .toProvider(InsuranceDataProvider.class)
                .providesSingletonInScope();
    }


    /**
     * Exposes the injected InsurancePresenter as the AttachPhotoProvider; returns null if the
     * field was never injected.
     */
    static class VehicleRepositoryProvider implements Provider<AttachPhotoProvider> {
        InsurancePresenter vehicleRepository;

        @Override
        public AttachPhotoProvider get() {
            return vehicleRepository;
        }
    }


    /**
     * Builds the vehicle list screen, wiring its hooks to InsurancePresenter for data and
     * selection and to InsuranceDetailsPresenter for step flow.
     */
    static class VehicleSelectionProvider implements Provider<AbstractVehicleListScreen> {

        BaseActivity activity;
        UserStore userStore;
        InsuranceDetailsPresenter vehiclesPresenter;
        InsurancePresenter vehicleRepository;
        ScreenPresenter router;

        @Override
        public AbstractVehicleListScreen get() {
            return new AbstractVehicleListScreen(activity, userStore, router) {

                @Override
                protected void onVehicleSelected(UserVehicle vehicle) {
                    // The vehicle is stored on InsurancePresenter first, so the dealer check runs
                    // after the choice is recorded.
                    vehicleRepository.onVehicleSelected(vehicle);
                    vehiclesPresenter.checkDealerAndProceed();
                }

                @Override
                public Observable<List<UserVehicle>> getData() {
                    return vehicleRepository.loadUserVehicles();
                }

                @Override
                public BaseScreen.BackAction getBackAction() {
                    // BACK while the details flow has a previous step, otherwise CLOSE leaves the
                    // flow.
                    return vehiclesPresenter.hasPreviousStep() ? BaseScreen.BackAction.BACK : BaseScreen.BackAction.CLOSE;
                }

                @Override
                public void setup() {
                    vehiclesPresenter.handleBack();
                }
            };

        }
    }

    /**
     * Builds the screen shown after an insurance request is sent; its actions go to the scoped
     * InsuranceDetailsPresenter.
     */
    static class InsuranceSuccessProvider implements Provider<AbstractServiceResultScreen> {

        BaseActivity activity;
        InsuranceDetailsPresenter insurancePresenter;
        AnalyticsTracker analytics;

        @Override
        public AbstractServiceResultScreen get() {
            return new AbstractServiceResultScreen(activity) {

                {
                    // Runs in the anonymous class's construction, so the opened event is logged
                    // each time get() builds a screen, not each time it is shown.
                    analytics.logEvent(
                            ResourceIds.Insurance_Success_ScreenOpened
                    );
                }

                @Override
                public void checkDetails() {
                }

                @Override
                public void onDone() {
                    // Logs the OK press first, then ends the flow through the details presenter.
                    analytics.logEvent(
                            ResourceIds.Insurance_Success_OKButtonPushed
                    );
                    insurancePresenter.finish();
                }

                @Override
                public int getIconResId() {
                    return DrawableIds.ic_big_insurance_sent;
                }
            };
        }
    }


    /**
     * Combines the network client and services presenter into a new repository; called once per
     * scope because of the singleton binding.
     */
    static class InsuranceDataProvider implements Provider<InsuranceRepository> {

        MainApi networkClient;
        ServicesPresenter insuranceService;

        @Override
        public InsuranceRepository get() {
            return new InsuranceRepositoryImpl(networkClient, insuranceService);
        }
    }

}
