/*
 * Configures the Toothpick bindings for the test-drive flow: a per-scope data service, one shared
 * registration presenter and navigator, and a provider for each flow screen. Each provider is
 * filled by its injector and, on get(), builds an anonymous subclass of a common booking screen.
 * Those subclasses log analytics events and forward user choices to the presenter, so the
 * presenter is where one screen's result reaches the next. Screens load data either from the
 * service or from the presenter.
 */
package com.ralvadex.dm.lib.features.testdrive.di;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.di.modules.activity.ActivityModule;
import app.ui.base2.BaseScreen;
import app.price.format.PriceFormatter;
import app.catalog.vehicle.base.CatalogVehicleViewModel;
import app.booking.select.AbstractServiceResultScreen;
import app.booking.select.AbstractTimeslotScreen;
import app.booking.select.BrandListBase;
import app.booking.select.CatalogListBase;
import app.services.timeslot.TimeSlotSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicleFull;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;
import com.ralvadex.dm.lib.features.testdrive.data.TestDriveService;
import com.ralvadex.dm.lib.features.testdrive.data.TestDriveServiceImpl;
import com.ralvadex.dm.lib.features.testdrive.navigation.TestDriveFlowScreen;
import com.ralvadex.dm.lib.features.testdrive.registration.SelectDealerPresenter;
import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;

import io.reactivex.Observable;
import javax.inject.Provider;

import java.util.List;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZonedDateTime;

public class TestDriveModule extends ActivityModule{
    public TestDriveModule(BaseActivity activity) {
        super(activity);

        // One TestDriveServiceImpl per scope serves the brand list and the vehicle detail lookups.
        bind(TestDriveService.class).to(TestDriveServiceImpl.class).singletonInScope();

        // One presenter per scope: the activity and every screen provider receive this instance,
        // which carries the selections across screens.
        bind(TestDriveRegistrationPresenter.class).singletonInScope();

        // Each of these providers builds a new screen object on every get() call, so a provider
        // never hands out a cached screen.
        bind(BrandListBase.class).toProvider(BrandScreenProvider.class);
        bind(CatalogListBase.class).toProvider(AvailableCarsScreenProvider.class);
        bind(CatalogVehicleViewModel.class).toProvider(EnrollScreenProvider.class);
        // Unlike the other screens, the dealer search type is bound directly to an implementation
        // class rather than to a provider.
        bind(BaseDealerSearchFragment.class).to(SelectDealerPresenter.class);
        bind(AbstractTimeslotScreen.class).toProvider(DateTimeScreenProvider.class);
        bind(AbstractServiceResultScreen.class).toProvider(SuccessScreenProvider.class);

        // The navigator is also one per scope, matching the instance the activity installs with
        // setNavigator.
        bind(TestDriveFlowScreen.class).singletonInScope();
    }

    /**
     * Builds the brand list screen. The instance initializer logs the screen-opened event, so
     * every get() call logs it once.
     */
    static class BrandScreenProvider implements Provider<BrandListBase> {
        AnalyticsTracker analytics;
        BaseActivity activityContext;
        TestDriveRegistrationPresenter presenter;
        TestDriveService brandRepository;

        @Override
        public BrandListBase get() {
            return new BrandListBase(activityContext) {
                {
                    analytics.logEvent(ResourceIds.TestDrive_SelectBrand_ScreenOpened);
                }
                @Override
                public Observable<List<Brand>> getData() {
                    // Brands come from the service and are converted with toObservable to match
                    // the list base's getData contract.
                    return brandRepository.getBrands().toObservable();
                }

                @Override
                public void setup() {
                    // The setup hook steps the presenter back without logging anything, unlike the
                    // available-cars screen.
                    presenter.onBack();
                }

                @Override
                public void onItemClick(Brand brand) {
                    // The event is logged before the presenter handles the chosen brand.
                    analytics.logEvent(ResourceIds.TestDrive_SelectBrand_BrandSelected);

                    presenter.selectBrand(brand);
                }
            };
        }
    }

    /**
     * Builds the list of cars open for test drives, with prices formatted by the injected
     * PriceFormatter. Its content is whatever the presenter's getTestDriveCars observable emits,
     * not a direct service call.
     */
    static class AvailableCarsScreenProvider implements Provider<CatalogListBase> {
        AnalyticsTracker analytics;
        BaseActivity activityContext;
        TestDriveRegistrationPresenter presenter;
        PriceFormatter priceFormatter;

        @Override
        public CatalogListBase get() {
            return new CatalogListBase(activityContext, priceFormatter) {
                {
                    analytics.logEvent(ResourceIds.TestDrive_AvailableCars_ScreenOpened);
                }

                @Override
                public Observable<List<CatalogVehicle>> getData() {
                    return presenter.getTestDriveCars();
                }

                @Override
                public BaseScreen.BackAction getBackAction() {
                    // This is the only screen here that overrides the back action, returning
                    // CLOSE.
                    return BaseScreen.BackAction.CLOSE;
                }

                @Override
                public void setup() {
                    // The back event is logged first, then the presenter steps back.
                    analytics.logEvent(ResourceIds.TestDrive_AvailableCars_BackButtonPushed);

                    presenter.onBack();
                }

                @Override
                public void onItemClick(CatalogVehicle vehicle) {
                    analytics.logEvent(ResourceIds.TestDrive_AvailableCars_CarSelected);

                    presenter.selectCatalogVehicle(vehicle);
                }
            };
        }
    }

    /**
     * Builds the vehicle detail screen. Each fetchVehicleFull call requests the full vehicle from
     * the service by the selected vehicle's id.
     */
    static class EnrollScreenProvider implements Provider<CatalogVehicleViewModel> {
        BaseActivity activityContext;
        TestDriveService catalogRepository;
        TestDriveRegistrationPresenter presenter;

        PriceFormatter priceFormatter;

        @Override
        public CatalogVehicleViewModel get() {
            return new CatalogVehicleViewModel(activityContext, priceFormatter) {
                @Override
                protected Observable<CatalogVehicleFull> fetchVehicleFull(CatalogVehicle vehicle) {
                    return catalogRepository.getVehicle(vehicle.getId()).toObservable();
                }

                @Override
                public void onStart() {
                    presenter.next();
                }

                @Override
                public String getScreenTitle() {
                    return getContext().getString(ResourceIds.enroll_test_drive);
                }

                @Override
                public boolean canShare() {
                    return true;
                }
            };
        }
    }

    /**
     * The dealer and the current time are read once, when get() constructs the screen. The
     * presenter's service record must therefore already exist when this screen is requested, and a
     * later dealer change is seen only by a newly built screen.
     */
    static class DateTimeScreenProvider implements Provider<AbstractTimeslotScreen> {
        AnalyticsTracker analytics;
        BaseActivity activityContext;
        TimeSlotSource slotProvider;
        TestDriveRegistrationPresenter presenter;

        @Override
        public AbstractTimeslotScreen get() {
            return new AbstractTimeslotScreen(
                    activityContext,
                    TimeSlotSource.Mode.TD,
                    slotProvider,
                    presenter.getServiceRecord().getDealer(),
                    ZonedDateTime.now()
            ) {

                @Override
                public void onBack() {
                    analytics.logEvent(ResourceIds.TestDrive_DateTime_BackButtonPushed);

                    presenter.onBack();
                }

                @Override
                public void selectTimeslot(OffsetDateTime start, OffsetDateTime end) {
                    // The analytics event precedes the presenter call, so the selection is logged
                    // even if the presenter then fails.
                    analytics.logEvent(ResourceIds.TestDrive_DateTime_DateTimeSelected);

                    presenter.selectTimeslot(start, end);
                }

                @Override
                public int getSelectedDayIndex() {
                    return -1;
                }
            };
        }
    }

    /**
     * Builds the result screen with the sent test-drive icon. Opening logs once per construction,
     * Done logs and then stops the presenter, and checkDetails forwards to the presenter without
     * an event.
     */
    static class SuccessScreenProvider implements Provider<AbstractServiceResultScreen> {
        AnalyticsTracker analytics;

        BaseActivity activityContext;
        TestDriveRegistrationPresenter presenter;

        @Override
        public AbstractServiceResultScreen get() {
            return new AbstractServiceResultScreen(activityContext) {
                {
                    analytics.logEvent(ResourceIds.TestDrive_Success_ScreenOpened);
                }
                @Override
                public void checkDetails() {
                    presenter.checkDetails();
                }

                @Override
                public void onDone() {
                    analytics.logEvent(ResourceIds.TestDrive_Success_OKButtonPushed);

                    presenter.stop();
                }

                @Override
                public int getIconResId() {
                    return DrawableIds.ic_big_tdrive_sent;
                }
            };
        }
    }
}
