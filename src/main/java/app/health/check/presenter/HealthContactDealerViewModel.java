/*
 * Dealer list screen for contacting a dealer from the health check. The list comes from
 * getDealersFiltered on the dealer service passed to the constructor. Selecting a dealer logs an
 * analytics event and starts a new screen chain that carries that dealer. navigator and analytics
 * are set by field injection after construction, so they are only usable once the factory has
 * finished.
 */
package app.health.check.presenter;

import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;
import app.location.AuthSession;
import app.ui.base2.BaseScreen.BackAction;
import app.booking.select.AbstractDealerListScreen;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.profile.UserStore;

import io.reactivex.Observable;

import java.util.List;

public class HealthContactDealerViewModel extends AbstractDealerListScreen {
    /**
     * Package-visible so HealthContactDealerMembersInjector can assign it.
     */
    ScreenPresenter navigator;
    AnalyticsTracker analytics;
    private DealerService2 dealerRepository;

    public HealthContactDealerViewModel(BaseActivity activity, UiMessenger dialogs,
                                        UserStore userStore, AuthSession authSession,
                                        DealerService2 dealerRepository,
                                        CarDataSource carRepository) {
        super(activity, dialogs, userStore, authSession, dealerRepository, carRepository);
        // Kept separately from the copy passed to the base class, because getData queries it
        // directly.
        this.dealerRepository = dealerRepository;
    }

    @Override
    public void onDealerSelected(DealerShort dealer) {
        // The event is logged before navigating, so it is recorded even if the new chain replaces
        // this screen.
        analytics.logEvent(ResourceIds.HealthCheck_ContactDealer_DealerSelected);
        // Starts a new screen chain under this key, passing the selected dealer as its argument.
        navigator.newScreenChain("KEY_HEALTH_DEALER_TODO", dealer);
    }

    @Override
    public Observable<List<DealerShort>> getData() {
        return dealerRepository.getDealersFiltered(false, true);
    }

    @Override
    public BackAction getBackAction() {
        return BackAction.BACK;
    }

    @Override
    public void setup() {
        navigator.exit();
    }
}
