/*
 * Sets up the Toothpick bindings for the repair request flow in an activity scope. The repository,
 * the RepairDetailsViewModel and RepairNavigator are each held once per scope, and the dealer
 * search fragment type resolves to RepairSearchFragment. Four abstract booking screens resolve
 * through the nested provider classes. Each provider's get() builds a fresh anonymous screen
 * subclass that forwards user actions to the shared view model, and two of them also log analytics
 * events. The provider fields are package-private so that the member injectors in this package can
 * fill them before get() runs.
 */
package com.ralvadex.dm.lib.features.repair.di;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.di.modules.activity.ActivityModule;
import app.navigation.ScreenPresenter;
import app.ui.base2.BaseScreen;
import app.booking.select.AbstractServiceResultScreen;
import app.booking.select.AbstractServicemanListScreen;
import app.booking.select.AbstractTimeslotScreen;
import app.booking.select.AbstractVehicleListScreen;
import app.services.timeslot.TimeSlotSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.repair.data.RepairRepository;
import com.ralvadex.dm.lib.features.repair.data.RepairRepositoryImpl;
import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;
import com.ralvadex.dm.lib.features.repair.details.RepairSearchFragment;
import com.ralvadex.dm.lib.features.repair.navigation.RepairNavigator;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Provider;

public class RepairFlowModule extends ActivityModule {

  public RepairFlowModule(BaseActivity activity) {
    super(activity);
    // singletonInScope keeps one repository here, and below one view model and one navigator, for
    // each scope, so every screen built by these providers reads and changes the same flow state.
    bind(RepairRepository.class).to(RepairRepositoryImpl.class).singletonInScope();
    bind(RepairDetailsViewModel.class).singletonInScope();
    bind(BaseDealerSearchFragment.class).to(RepairSearchFragment.class);

    // Binding to a provider class means the container does not construct the screen itself; it
    // obtains the provider and the provider's get() builds the screen.
    bind(AbstractServicemanListScreen.class).toProvider(ServicemanSelectProvider.class);

    bind(AbstractVehicleListScreen.class).toProvider(VehicleSelectProvider.class);

    bind(AbstractTimeslotScreen.class).toProvider(TimeslotProvider.class);

    bind(AbstractServiceResultScreen.class).toProvider(SuccessScreenProvider.class);
    bind(RepairNavigator.class).singletonInScope();
  }

  static class SuccessScreenProvider implements Provider<AbstractServiceResultScreen> {
    AnalyticsTracker tracker;
    BaseActivity activity;
    RepairDetailsViewModel flow;

    @Override public AbstractServiceResultScreen get() {
      return new AbstractServiceResultScreen(activity) {

        {
          // This runs in the anonymous subclass's instance initializer, so the opened event is
          // logged as soon as get() constructs the screen; tracker must already be injected by
          // then.
          tracker.logEvent(ResourceIds.Repair_Success_ScreenOpened);
        }

        @Override public void checkDetails() {
          flow.checkDetails();
        }

        @Override public void onDone() {
          tracker.logEvent(ResourceIds.Repair_Success_OKButtonPushed);
          flow.stop();
        }

        @Override public int getIconResId() {
          return DrawableIds.ic_big_repair_sent;
        }

      };
    }
  }

  static class TimeslotProvider implements Provider<AbstractTimeslotScreen> {
    BaseActivity activity;
    RepairDetailsViewModel flow;
    TimeSlotSource timeslotSource;

    @Override public AbstractTimeslotScreen get() {
      // The dealer comes from the view model's service record at the moment the screen is built,
      // so a service record with its dealer must already be set when this screen is requested; the
      // current time is likewise captured once, at construction.
      return new AbstractTimeslotScreen(activity, TimeSlotSource.Mode.SO, timeslotSource,
          flow.getServiceRecord().getDealer(), org.threeten.bp.ZonedDateTime.now()) {

        @Override public void onBack() {
          flow.showDetails();
        }

        @Override public void selectTimeslot(org.threeten.bp.OffsetDateTime start, org.threeten.bp.OffsetDateTime end) {
          flow.selectTimeslot(start, end);
        }

        @Override public int getSelectedDayIndex() {
          return -1;
        }

      };
    }
  }

  static class VehicleSelectProvider implements Provider<AbstractVehicleListScreen> {
    BaseActivity activity;
    RepairDetailsViewModel flow;
    UserStore userStore;
    ScreenPresenter vehicleSource;

    @Override public AbstractVehicleListScreen get() {
      // The base screen receives userStore and vehicleSource, but the list it shows comes from
      // getData() below, which returns the view model's vehicle stream.
      return new AbstractVehicleListScreen(activity, userStore, vehicleSource) {
        @Override protected void onVehicleSelected(UserVehicle vehicle) {
          flow.selectUserVehicle(vehicle);
        }

        @Override public Observable<List<UserVehicle>> getData() {
          return flow.getUserVehicles();
        }

        @Override public BaseScreen.BackAction getBackAction() {
          // The result is BACK when the flow reports that it is past its first step, otherwise
          // CLOSE; for example, when notFirstStep() returns false on the flow's opening screen,
          // the back control closes instead.
          return flow.notFirstStep() ? BaseScreen.BackAction.BACK : BaseScreen.BackAction.CLOSE;
        }

        @Override public void setup() {
          flow.onBack();
        }
      };
    }
  }

  static class ServicemanSelectProvider implements Provider<AbstractServicemanListScreen> {
    AnalyticsTracker tracker;
    BaseActivity activity;
    RepairDetailsViewModel flow;

    @Override public AbstractServicemanListScreen get() {
      return new AbstractServicemanListScreen(activity) {

        {
          // This is logged from the instance initializer, so each call to get() logs exactly one
          // opened event.
          tracker.logEvent(ResourceIds.Repair_SelectServiceman_ScreenOpened);
        }

        @Override public Observable<List<EmployeeSearchItem>> getData() {
          return flow.getEmployeesObservable();
        }

        @Override public void setup() {
          tracker.logEvent(ResourceIds.Repair_SelectServiceman_BackButtonPushed);
          flow.onBack();
        }

        // Skip is always offered, because isSkipEnabled returns true, and after logging it hands
        // control to flow.skip().
        @Override public void onSkip() {
          tracker.logEvent(ResourceIds.Repair_SelectServiceman_SkipButtonPushed);
          flow.skip();
        }

        @Override public void onItemClick(EmployeeSearchItem item) {
          tracker.logEvent(ResourceIds.Repair_SelectServiceman_ServicemanSelected);
          // The chosen employee goes to the scope-wide view model, which every screen built in
          // this module shares.
          flow.selectEmployee(item);
        }

        @Override public boolean isSkipEnabled() {
          return true;
        }
      };
    }
  }
}
