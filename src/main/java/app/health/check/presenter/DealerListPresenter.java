/*
 * Shows the dealer list in the health report flow and, when a dealer is tapped, opens a popup menu
 * headed by that dealer's card. The list comes from the dealer service, filtered with the flags
 * false and true, and the base screen renders it and calls onDealerSelected. The card is filled in
 * only after dealerUseCase reports whether there is a single brand; that result is observed on the
 * main thread, and the subscription is registered so the base screen can dispose of it. Menu
 * clicks go to an inner listener, which dials the dealer, requests a callback, or routes to the
 * dealer's repair screen.
 */
package app.health.check.presenter;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ViewIds;
import app.ui.binding.DealerDetailsBinding2;
import app.location.AuthSession;
import app.navigation.ScreenPresenter;
import app.text.util.AppUtils;
import app.ui.base2.BaseScreen;
import app.booking.select.AbstractDealerListScreen;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.ItemPopupMenu;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.items.DealerItem;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.search.DealerCallPresenter;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.repair.navigation.RepairScreens;

import io.reactivex.Observable;

import java.util.List;

public class DealerListPresenter extends AbstractDealerListScreen {

    /**
     * setup() uses this router to leave the screen, and the menu listener uses it to open a
     * dealer's repair screen.
     */
    ScreenPresenter repairRouter;

    /**
     * The same objects are also passed to the base class; they are kept here so onDealerSelected,
     * getData and the menu listener can use them directly.
     */
    private final CarDataSource dealerUseCase;
    private DealerService2 dealerRepository;

    DealersRepository dealerRouter;

    public DealerListPresenter(BaseActivity activity, UiMessenger messenger, UserStore userStore, AuthSession authSession, DealerService2 dealerRepository, CarDataSource dealerUseCase) {
        super(activity, messenger, userStore, authSession, dealerRepository, dealerUseCase);
        this.dealerRepository = dealerRepository;
        this.dealerUseCase = dealerUseCase;
    }

    @Override
    public void onDealerSelected(DealerShort dealer) {
        // The card is inflated with no parent and attachToRoot false because its root is handed to
        // the popup menu as the menu's view, not added to a layout.
        DealerDetailsBinding2 detailsBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                LayoutIds.item_dealers_list, null, false);
        // Each tap builds a new menu and listener bound to the tapped dealer, so menu actions
        // always act on that dealer.
        ItemPopupMenu menu = new ItemPopupMenu(getActivity(), MenuIds.health_report_dealer, new DealerMenuListener(dealer));
        // The menu only appears once hasSingleBrand emits. An error is only logged through
        // Timber.d, and in that case no menu is shown.
        registerDisposable(dealerUseCase.hasSingleBrand()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(singleBrand -> {
                    // The list-item layout is restyled for the popup: the bottom photo and
                    // subtitle are hidden and the background is shown.
                    detailsBinding.photoBottom.setVisibility(View.GONE);
                    detailsBinding.subtitleText.setVisibility(View.GONE);
                    detailsBinding.background.setVisibility(View.VISIBLE);

                    // The current time is taken when the brand result arrives, not when the dealer
                    // was tapped.
                    detailsBinding.setVariable(BindingIds.viewModelId,
                            new DealerItem(getContext().getResources(), itemFactory, dealer, org.threeten.bp.ZonedDateTime.now(), singleBrand));
                    // This forces the binding to apply now, so the view is filled in before it is
                    // given to the menu and shown.
                    detailsBinding.executePendingBindings();

                    menu.setView(detailsBinding.getRoot());
                    menu.show();
                }, timber.log.Timber::d));
    }

    // ==================
    // AbstractDealerListScreen
    // ==================

    @Override
    public Observable<List<DealerShort>> getData() {
        return dealerRepository.getDealersFiltered(false, true);
    }

    @Override
    public BaseScreen.BackAction getBackAction() {
        return BaseScreen.BackAction.BACK;
    }

    @Override
    public void setup() {
        // The navigation click leaves the screen through the router.
        repairRouter.exit();
    }

    private class DealerMenuListener implements MenuItem.OnMenuItemClickListener {

        private final DealerShort dealer;

        private DealerMenuListener(DealerShort dealer) {
            this.dealer = dealer;
        }

        /**
         * Unmatched item ids fall through. The method always returns true, so every click counts
         * as handled.
         */
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == ViewIds.action_call) {
                // Only the first phone number is dialled. A null or empty phone list makes the
                // call item do nothing.
                if (dealer.getPhones() != null && !dealer.getPhones().isEmpty()) {
                    AppUtils.dialPhone(getBaseActivity(), dealer.getPhones().get(0), null);
                }
            } else if (item.getItemId() == ViewIds.action_callback) {
                // A new DealerCallPresenter is created on each click and requests a callback for
                // this dealer id.
                new DealerCallPresenter(getBaseActivity(), dealerRepository, dealer.getId()).call();
            } else if (item.getItemId() == ViewIds.action_repair) {
                repairRouter.navigateToScreen(RepairScreens.dealerRepairScreen(dealer.getId()));
            }

            return true;
        }
    }
}
