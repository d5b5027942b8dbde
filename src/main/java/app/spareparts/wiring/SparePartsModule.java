/*
 * Toothpick module for the spare-parts flow inside an activity. It keeps one repository, request
 * presenter and navigator per scope, maps the dealer search screen to SelectDealerPresenter, and
 * serves the vehicle list and result screens through the two nested providers. Both providers
 * build anonymous screens that forward user actions to the shared SparePartsRequestPresenter, so
 * those screens act on the same request state. VehicleListProviderInjector and
 * SparePartsProviderInjector fill the providers' fields before get() is used.
 */
package app.spareparts.wiring;

import app.analytics.AnalyticsTracker;
import app.booking.select.AbstractServiceResultScreen;
import app.booking.select.AbstractVehicleListScreen;
import app.di.modules.activity.ActivityModule;
import app.navigation.ScreenPresenter;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.spareparts.data.SparePartsRepository;
import app.spareparts.data.SparePartsRepositoryImpl;
import app.spareparts.nav.SparePartsNavigator;
import app.spareparts.ui.SelectDealerPresenter;
import app.spareparts.ui.SparePartsRequestPresenter;
import app.ui.base2.BaseScreen;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import io.reactivex.Observable;

import java.util.List;

public class SparePartsModule extends ActivityModule {

    public SparePartsModule(BaseActivity activity) {
        super(activity);

        // With singletonInScope, each lookup in this scope returns the same instance. This is what
        // lets both provider screens share one SparePartsRequestPresenter.
        bind(SparePartsRepository.class).to(SparePartsRepositoryImpl.class).singletonInScope();
        bind(SparePartsRequestPresenter.class).singletonInScope();
        // This binding has no singletonInScope, so each lookup of the dealer search screen gets a
        // new SelectDealerPresenter.
        bind(BaseDealerSearchFragment.class).to(SelectDealerPresenter.class);
        // These screens are bound to provider classes, so a screen request goes through get(),
        // which builds a new anonymous screen each time.
        bind(AbstractVehicleListScreen.class).toProvider(VehicleListProvider.class);
        bind(AbstractServiceResultScreen.class).toProvider(SparePartsProvider.class);
        bind(SparePartsNavigator.class).singletonInScope();
    }

    static class VehicleListProvider implements javax.inject.Provider<AbstractVehicleListScreen> {

        BaseActivity activity;
        UserStore userStore;
        SparePartsRequestPresenter controller;
        ScreenPresenter screenPresenter;

        @Override
        public AbstractVehicleListScreen get() {
            return new AbstractVehicleListScreen(activity, userStore, screenPresenter) {

                @Override
                protected void onVehicleSelected(UserVehicle vehicle) {
                    controller.selectUserVehicle(vehicle);
                }

                @Override
                public Observable<List<UserVehicle>> getData() {
                    return controller.getUserVehicles();
                }

                @Override
                public BaseScreen.BackAction getBackAction() {
                    // While the presenter reports it is past its first step, back moves one step
                    // within the flow; on the first step it closes the flow instead.
                    if(controller.notFirstStep()) {
                        return BaseScreen.BackAction.BACK;
                    }

                    return BaseScreen.BackAction.CLOSE;
                }

                @Override
                public void setup() {
                    controller.onBack();
                }
            };
        }
    }

    static class SparePartsProvider implements javax.inject.Provider<AbstractServiceResultScreen> {

        AnalyticsTracker analytics;
        BaseActivity activity;
        SparePartsRequestPresenter controller;

        @Override
        public AbstractServiceResultScreen get() {
            return new AbstractServiceResultScreen(activity) {
                {
                    analytics.logEvent(ResourceIds.SpareParts_Success_ScreenOpened);
                }

                @Override
                public void checkDetails() {
                    controller.checkDetails();
                }

                @Override
                public void onDone() {
                    // The OK event is logged before stop() is called on the presenter.
                    analytics.logEvent(ResourceIds.SpareParts_Success_OKButtonPushed);
                    controller.stop();
                }

                @Override
                public int getIconResId() {
                    return DrawableIds.ic_big_repair_sent;
                }
            };
        }
    }

}
