/*
 * Binds the maintenance booking flow for one activity scope: a repository, a shared details
 * presenter and navigator, a dealer search fragment, and four screens built by nested providers.
 * Each provider builds an anonymous screen subclass whose callbacks log analytics where it has a
 * tracker and forward user actions to the single MaintenanceDetailsPresenter, so all screens and
 * the activity drive one shared state. The providers' fields are filled by their generated
 * injectors before get() runs, which reads them directly.
 */
package com.ralvadex.dm.lib.features.maintenance.modules;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.booking.select.AbstractServiceResultScreen;
import app.booking.select.AbstractServicemanListScreen;
import app.booking.select.AbstractTimeslotScreen;
import app.booking.select.AbstractVehicleListScreen;
import app.services.timeslot.TimeSlotSource;
import app.analytics.AnalyticsTracker;
import app.di.modules.activity.ActivityModule;
import app.navigation.ScreenPresenter;
import app.ui.base2.BaseScreen;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.maintenance.navigation.MaintenanceNavigator;
import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDealerPresenter;
import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDetailsPresenter;
import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceTypeList;
import com.ralvadex.dm.lib.features.maintenance.repository.MaintenanceRepository;
import com.ralvadex.dm.lib.features.maintenance.repository.MaintenanceRepositoryImpl;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import io.reactivex.Observable;

import javax.inject.Provider;

import java.util.List;

public class MaintenanceModule extends ActivityModule {

    public MaintenanceModule(BaseActivity activity) {
        super(activity);

        // Singleton bindings mean every lookup in this scope, including by the activity and all
        // providers, gets the same repository, presenter and, below, navigator.
        bind(MaintenanceRepository.class).to(MaintenanceRepositoryImpl.class).singletonInScope();
        bind(MaintenanceDetailsPresenter.class).singletonInScope();

        // Unscoped bindings: each lookup creates a new object, and each screen lookup calls its
        // provider's get() to build a fresh screen.
        bind(BaseDealerSearchFragment.class).to(MaintenanceDealerPresenter.class);
        bind(AbstractServiceResultScreen.class).toProvider(SuccessProvider.class);
        bind(AbstractServicemanListScreen.class).toProvider(ServicemanProvider.class);
        bind(AbstractVehicleListScreen.class).toProvider(UserVehicleProvider.class);
        bind(AbstractTimeslotScreen.class).toProvider(TimeslotProvider.class);

        bind(MaintenanceTypeList.class);
        bind(MaintenanceNavigator.class).singletonInScope();
    }

    /**
     * Success screen provider; its fields are set by SuccessProviderInjector.
     */
    static class SuccessProvider implements Provider<AbstractServiceResultScreen> {

        AnalyticsTracker analytics;

        BaseActivity activity;

        MaintenanceDetailsPresenter presenter;

        @Override
        public AbstractServiceResultScreen get() {
            // The instance initializer below runs when the screen object is built, so the opened
            // event is logged per construction, not per display.
            return new AbstractServiceResultScreen(activity) {

                {
                    analytics.logEvent(ResourceIds.Maintenance_Success_ScreenOpened);
                }

                @Override
                public void onDone() {
                    analytics.logEvent(ResourceIds.Maintenance_Success_OKButtonPushed);
                    presenter.stop();
                }

                @Override
                public void checkDetails() {
                    presenter.checkDetails();
                }

                @Override
                public int getIconResId() {
                    return DrawableIds.ic_big_insurance_sent;
                }
            };
        }
    }

    static class ServicemanProvider implements Provider<AbstractServicemanListScreen> {

        AnalyticsTracker analytics;

        BaseActivity activity;

        MaintenanceDetailsPresenter presenter;

        @Override
        public AbstractServicemanListScreen get() {
            return new AbstractServicemanListScreen(activity) {

                {
                    analytics.logEvent(ResourceIds.Maintenance_SelectServiceman_ScreenOpened);
                }

                @Override
                public void setup() {
                    analytics.logEvent(ResourceIds.Maintenance_SelectServiceman_BackButtonPushed);
                    presenter.onBack();
                }

                @Override
                public Observable<List<EmployeeSearchItem>> getData() {
                    return presenter.getEmployees();
                }

                // Skip is reported enabled regardless of presenter state.
                @Override
                public boolean isSkipEnabled() {
                    return true;
                }

                @Override
                public void onSkip() {
                    analytics.logEvent(ResourceIds.Maintenance_SelectServiceman_SkipButtonPushed);
                    presenter.skip();
                }

                @Override
                public void onItemClick(EmployeeSearchItem item) {
                    analytics.logEvent(ResourceIds.Maintenance_SelectServiceman_ServicemanSelected);
                    presenter.selectEmployee(item);
                }
            };
        }
    }

    /**
     * Builds the vehicle list screen; unlike the other providers it logs no analytics and also
     * needs UserStore and ScreenPresenter for the base constructor.
     */
    static class UserVehicleProvider implements Provider<AbstractVehicleListScreen> {

        BaseActivity activity;

        MaintenanceDetailsPresenter presenter;

        UserStore userStore;

        ScreenPresenter screenPresenter;

        @Override
        public AbstractVehicleListScreen get() {
            return new AbstractVehicleListScreen(activity, userStore, screenPresenter) {
                @Override
                protected void onVehicleSelected(UserVehicle userVehicle) {
                    presenter.selectUserVehicle(userVehicle);
                }

                @Override
                public Observable<List<UserVehicle>> getData() {
                    return presenter.getUserVehicles();
                }

                @Override
                public BaseScreen.BackAction getBackAction() {
                    if (presenter.notFirstStep()) {
                        return BaseScreen.BackAction.BACK;
                    }
                    return BaseScreen.BackAction.CLOSE;
                }

                @Override
                public void setup() {
                    presenter.onBack();
                }
            };
        }
    }

    static class TimeslotProvider implements Provider<AbstractTimeslotScreen> {

        BaseActivity activity;

        MaintenanceDetailsPresenter presenter;

        TimeSlotSource timeslotHelper;

        @Override
        public AbstractTimeslotScreen get() {
            // Constructor arguments are evaluated inside get(): the presenter must already hold a
            // service record, since getDealer() is called on it directly, and the start time is
            // the moment the screen is built, not when it is shown.
            return new AbstractTimeslotScreen(activity, TimeSlotSource.Mode.TO, timeslotHelper, presenter.getServiceRecord().getDealer(), org.threeten.bp.ZonedDateTime.now()) {
                @Override
                public void onBack() {
                    presenter.showDetails();
                }

                @Override
                public void selectTimeslot(org.threeten.bp.OffsetDateTime start, org.threeten.bp.OffsetDateTime end) {
                    presenter.selectTimeslot(start, end);
                }

                @Override
                public int getSelectedDayIndex() {
                    return -1;
                }
            };
        }
    }
}
