/*
 * Dealer search screen for the health check. Every query it builds is limited to service dealers
 * of the currently selected national sales company. The base search fragment drives paging through
 * fetchDealers and fetchFavourites, passing a location plus skip and take, and calls
 * buildSearchInfo for its search data. Picking a dealer inflates a dealer card into a popup menu
 * whose items dial the dealer's first phone, request a callback, or open the dealer repair screen.
 * dealerRepository and dialogs arrive by field injection, while the other collaborators are kept
 * from the constructor.
 */
package app.health.check.presenter;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.LayoutIds2;
import app.resources.ViewIds;
import app.navigation.ScreenPresenter;
import app.location.AuthSession;
import app.text.util.AppUtils;
import app.ui.binding.DealerActionsBinding;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.ItemPopupMenu;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.items.DealerItem;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;
import com.ralvadex.dm.lib.features.dealers.search.DealerCallPresenter;
import com.ralvadex.dm.lib.features.repair.navigation.RepairScreens;

import io.reactivex.Single;

public class HealthDealersListViewModel extends BaseDealerSearchFragment {
    /**
     * Package-visible for HealthDealersListMembersInjector. Each callback request from the popup
     * menu reads it.
     */
    DealerService2 dealerRepository;
    /**
     * Package-visible for field injection. It is passed into every DealerItem built for the popup
     * card.
     */
    UiMessenger dialogs;
    /**
     * Also handed to the base class. Both fetch methods start a new query from it on each call.
     */
    private final DealersRepository queryProvider;
    private final CarDataSource accessSource;
    private final ScreenPresenter navigator;
    private final NscIdProvider nscIdProvider;

    protected HealthDealersListViewModel(BaseActivity activity,
                                         DealersRepository queryProvider,
                                         CarDataSource accessSource,
                                         AuthSession authSession,
                                         ScreenPresenter navigator,
                                         NscIdProvider nscIdProvider) {
        super(activity, queryProvider, accessSource, authSession, navigator);
        this.queryProvider = queryProvider;
        this.accessSource = accessSource;
        this.navigator = navigator;
        this.nscIdProvider = nscIdProvider;
    }

    @Override
    protected Single<DealersQueryResult> fetchFavourites(GeoLocation location, int skip, int take) {
        return queryProvider.query()
                .setGeoLocation(location)
                .setNationalSalesCompanyId(nscIdProvider.getSelectedNscId())
                .setFavorite(true)
                .setService(true)
                .setSkip(skip)
                .setTake(take)
                .build();
    }

    @Override
    public void onDealerSelected(DealerShort ds) {
        DealerActionsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                LayoutIds.item_dealers_list_honda, null, false);
        ItemPopupMenu menu = new ItemPopupMenu(getActivity(),
                LayoutIds2.health_report_dealer, new DealerMenuListener(ds));

        registerDisposable(accessSource.hasSingleBrand()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(singleBrand -> {
                    // icon5 and the subtitle are hidden, and the root is forced visible, before
                    // the card is bound.
                    binding.icon5.setVisibility(View.GONE);
                    binding.subtitleText.setVisibility(View.GONE);
                    binding.root.setVisibility(View.VISIBLE);
                    // Each DealerItem is built with the dealer, the injected dialogs, the current
                    // zoned time and the single-brand flag, so it reflects the moment the dealer
                    // was tapped.
                    binding.setVariable(BindingIds.viewModelId,
                            new DealerItem(getContext().getResources(),
                                    dialogs, ds,
                                    org.threeten.bp.ZonedDateTime.now(),
                                    singleBrand));
                    // Applies the new variable immediately so the view already holds its content
                    // when it becomes the menu's view.
                    binding.executePendingBindings();
                    menu.setView(binding.getRoot());
                    menu.show();
                }, timber.log.Timber::d));
    }

    @Override
    protected Single<DealersQueryResult> fetchDealers(GeoLocation location, int skip, int take) {
        return queryProvider.query()
                .setGeoLocation(location)
                .setNationalSalesCompanyId(nscIdProvider.getSelectedNscId())
                .setService(true)
                .setSkip(skip)
                .setTake(take)
                .build();
    }

    @Override
    protected DealerSearchInfo buildSearchInfo(GeoLocation location) {
        DealerSearchInfo info = new DealerSearchInfo();
        info.setNationalSalesCompanyId(nscIdProvider.getSelectedNscId());
        info.setService(true);
        return info;
    }

    @Override
    public boolean onBackPressed() {
        // Back handling is left to the base search screen.
        return super.onBackPressed();
    }

    /**
     * Handles popup clicks for the one dealer it was created with. It returns true for every item,
     * matched or not, so each click counts as handled.
     */
    private class DealerMenuListener implements MenuItem.OnMenuItemClickListener {
        private final DealerShort dealer;

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if(item.getItemId() == ViewIds.action_call) {
                // Dials only when at least one phone number exists, and then always uses the first
                // one.
                if(dealer.getPhones() != null && !dealer.getPhones().isEmpty()) {
                    AppUtils.dialPhone(getBaseActivity(), dealer.getPhones().get(0), null);
                }
            } else if(item.getItemId() == ViewIds.action_callback) {
                // Builds a new DealerCallPresenter for each click and starts the call at once,
                // using the injected dealerRepository and the dealer's id.
                new DealerCallPresenter(getBaseActivity(), dealerRepository, dealer.getId()).call();
            } else if(item.getItemId() == ViewIds.action_repair) {
                // Opens the repair screen for this dealer's id on the stored navigator.
                navigator.navigateToScreen(RepairScreens.dealerRepairScreen(dealer.getId()));
            }

            return true;
        }

        private DealerMenuListener(DealerShort dealer) {
            this.dealer = dealer;
        }
    }
}
