/*
 * Dealer list screen that loads dealers through DealerService2.getDealersFiltered(false, true).
 * Selecting a dealer replaces the current screen with that dealer's chat screen. The router field
 * is not assigned in this class's constructor, so it has to be set before onDealerSelected or
 * setup runs.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.location.AuthSession;
import app.ui.base2.BaseScreen;
import app.booking.select.AbstractDealerListScreen;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.profile.UserStore;

import io.reactivex.Observable;

import java.util.List;

public class DealersListPresenter extends AbstractDealerListScreen {

    ScreenPresenter router;
    private DealerService2 dealersRepository;

    public DealersListPresenter(BaseActivity baseActivity, UiMessenger uiMessenger, UserStore userStore, AuthSession authSession,
                                DealerService2 dealersRepository, CarDataSource locationProvider) {
        // The same repository is passed to the superclass and kept here for getData.
        super(baseActivity, uiMessenger, userStore, authSession, dealersRepository, locationProvider);
        this.dealersRepository = dealersRepository;
    }

    @Override
    public void onDealerSelected(DealerShort dealer) {
        // Replaces the current screen rather than pushing onto it, so going back does not return
        // to this list. Null is passed as the chat screen's second argument.
        router.replaceWithScreen(ServiceLocator.dealersFeature.chatScreen(dealer, null));
    }

    @Override
    public Observable<List<DealerShort>> getData() {
        return dealersRepository.getDealersFiltered(false, true);
    }

    @Override
    public BaseScreen.BackAction getBackAction() {
        return BaseScreen.BackAction.BACK;
    }

    /**
     * Setup only leaves the current screen through the router.
     */
    @Override
    public void setup() {
        router.exit();
    }
}
