package com.ralvadex.dm.lib.features.testdrive.di;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.di.modules.activity.ActivityModule;
import app.client.lib.core.commons.toolbar.ScreenToolbar;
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

import e.a.m_2;
import f.a.a_2;

import java.util.List;

import org.threeten.bp.i_2;
import org.threeten.bp.q;

/**
 * Binds the test drive service, presenter, navigator and each flow screen type to the providers
 * below for this activity scope.
 */
public class TestDriveModule extends ActivityModule{
    public TestDriveModule(BaseActivity activity) {
        super(activity);

        bind(TestDriveService.class).a(TestDriveServiceImpl.class).b();

        // The presenter and navigator bindings are resolved by every screen provider and the
        // activity, so all of them are expected to share one instance within the scope.
        bind(TestDriveRegistrationPresenter.class).l();

        bind(BrandListBase.class).b(BrandScreenProvider.class);
        bind(CatalogListBase.class).b(AvailableCarsScreenProvider.class);
        bind(CatalogVehicleViewModel.class).b(EnrollScreenProvider.class);
        // Unlike the other screen bindings, dealer search is bound to a presenter class rather
        // than to a provider.
        bind(BaseDealerSearchFragment.class).a(SelectDealerPresenter.class);
        bind(AbstractTimeslotScreen.class).b(DateTimeScreenProvider.class);
        bind(AbstractServiceResultScreen.class).b(SuccessScreenProvider.class);

        bind(TestDriveFlowScreen.class).l();
    }

    /**
     * Supplies the brand selection screen; each get logs a screen-opened event from the instance
     * initializer.
     */
    static class BrandScreenProvider implements a_2<BrandListBase> {
        AnalyticsTracker analytics;
        BaseActivity activityContext;
        TestDriveRegistrationPresenter presenter;
        TestDriveService brandRepository;

        @Override
        public BrandListBase get() {
            return new BrandListBase(activityContext) {
                {
                    // Runs in the anonymous subclass initializer, so the event fires on every get,
                    // before the screen is shown.
                    analytics.logEvent(ResourceIds.TestDrive_SelectBrand_ScreenOpened);
                }
                @Override
                public m_2<List<Brand>> getData() {
                    return brandRepository.getBrands().g();
                }

                @Override
                public void setup() {
                    presenter.onBack();
                }

                @Override
                public void onBrandSelected(Brand brand) {
                    analytics.logEvent(ResourceIds.TestDrive_SelectBrand_BrandSelected);

                    presenter.selectBrand(brand);
                }
            };
        }
    }

    /**
     * Supplies the list of cars available for a test drive, taken from the presenter rather than
     * the service.
     */
    static class AvailableCarsScreenProvider implements a_2<CatalogListBase> {
        AnalyticsTracker analytics;
        BaseActivity activityContext;
        TestDriveRegistrationPresenter presenter;
        PriceFormatter imageLoader;

        @Override
        public CatalogListBase get() {
            return new CatalogListBase(activityContext, imageLoader) {
                {
                    analytics.logEvent(ResourceIds.TestDrive_AvailableCars_ScreenOpened);
                }

                @Override
                public m_2<List<CatalogVehicle>> getData() {
                    return presenter.getTestDriveCars();
                }

                @Override
                public ScreenToolbar.BackAction getBackAction() {
                    // The toolbar shows a close action instead of back on this screen.
                    return ScreenToolbar.BackAction.CLOSE;
                }

                @Override
                public void setup() {
                    analytics.logEvent(ResourceIds.TestDrive_AvailableCars_BackButtonPushed);

                    presenter.onBack();
                }

                @Override
                public void onVehicleSelected(CatalogVehicle vehicle) {
                    analytics.logEvent(ResourceIds.TestDrive_AvailableCars_CarSelected);

                    presenter.selectCatalogVehicle(vehicle);
                }
            };
        }
    }

    /**
     * Supplies the vehicle detail screen used to enroll; starting it advances the flow to the next
     * step.
     */
    static class EnrollScreenProvider implements a_2<CatalogVehicleViewModel> {
        BaseActivity activityContext;
        TestDriveService catalogRepository;
        TestDriveRegistrationPresenter presenter;

        PriceFormatter imageLoader;

        @Override
        public CatalogVehicleViewModel get() {
            return new CatalogVehicleViewModel(activityContext, imageLoader) {
                @Override
                protected m_2<CatalogVehicleFull> fetchVehicleFull(CatalogVehicle vehicle) {
                    // Fetches full vehicle data by id from the test drive service.
                    return catalogRepository.getVehicle(vehicle.getId()).g();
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
     * Supplies the date and time slot screen for the dealer already stored in the presenter's
     * service record.
     */
    static class DateTimeScreenProvider implements a_2<AbstractTimeslotScreen> {
        AnalyticsTracker analytics;
        BaseActivity activityContext;
        TimeSlotSource slotProvider;
        TestDriveRegistrationPresenter presenter;

        @Override
        public AbstractTimeslotScreen get() {
            return new AbstractTimeslotScreen(
                    activityContext,
                    TimeSlotSource.ServiceKind.TD,
                    slotProvider,
                    presenter.getServiceRecord().getDealer(),
                    q.p()
            ) {

                @Override
                public void onBack() {
                    analytics.logEvent(ResourceIds.TestDrive_DateTime_BackButtonPushed);

                    presenter.onBack();
                }

                @Override
                public void selectTimeslot(i_2 start, i_2 end) {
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
     * Supplies the result screen shown after a request is sent; OK ends the flow through
     * presenter.stop.
     */
    static class SuccessScreenProvider implements a_2<AbstractServiceResultScreen> {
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
