/*
 * Builds the dependency graph for a dealer shop activity and picks bindings by the stock type
 * passed in. Most view models are singletons in the scope. For used stock, StockSearchPresenter
 * resolves to the UsedStockSearchPresenter singleton; for other types it is a new anonymous
 * presenter that reports the stock type. The nested providers build dealer-list and city-picker
 * screens as anonymous subclasses whose callbacks write the choice into the shared
 * StockSearchPresenter and then call the activity's onBackPressed. Each provider's fields are set
 * by its matching injector when its factory creates it.
 */
package app.shop.di;

import android.os.Bundle;

import javax.inject.Provider;

import app.booking.select.AbstractDealerListScreen;
import app.di.modules.activity.ActivityModule;
import app.guest.data.CarDataSource;
import app.resources.LayoutIds2;
import app.resources.ViewIds;
import app.location.AuthSession;
import app.shop.catalog.CatalogListViewModel;
import app.shop.catalog.CityPicker;
import app.shop.catalog.DealerPickerBase;
import app.shop.catalog.MileagesViewModel;
import app.shop.catalog.ModelPickerBase;
import app.shop.catalog.ModelPickerPresenter;
import app.shop.catalog.ModelsGridViewModel;
import app.shop.catalog.ModificationsViewModel;
import app.shop.catalog.StockCarDetailViewModel;
import app.shop.navigation.ShopRouter;
import app.shop.stock.StockRepository;
import app.shop.stock.presenter.StockSearchPresenter;
import app.shop.stock.presenter.UsedStockSearchPresenter;
import app.text.util.AppUtils;
import app.ui.base2.BaseScreen;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.City;
import com.ralvadex.dm.lib.commons.model.GenericLocation;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.ui.ItemPopupMenu;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.search.DealerCallPresenter;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.viewmodel.CityPickerFragment;
import com.ralvadex.dm.lib.features.shop.models.StockType;

import java.util.List;

public class DealerModule extends ActivityModule {

    public DealerModule(BaseActivity activity, StockType stockType) {
        super(activity);

        // Makes the stock type injectable, so NewDealerProvider and ContactWithDealerProvider can
        // read it.
        bind(StockType.class).toInstance(stockType);
        bind(ShopRouter.class).singletonInScope();
        bind(ModelsGridViewModel.class).singletonInScope();
        bind(CatalogListViewModel.class).singletonInScope();
        bind(StockCarDetailViewModel.class).singletonInScope();
        // For new stock MileagesViewModel is its own singleton. For any other type, a request for
        // MileagesViewModel returns the ModificationsViewModel singleton through
        // SearchStateProvider, so both keys share one object.
        if (stockType == StockType.NEW) {
            bind(MileagesViewModel.class).singletonInScope();
        } else {
            bind(ModificationsViewModel.class).singletonInScope();
            bind(MileagesViewModel.class).toProvider(SearchStateProvider.class).providesSingletonInScope();
        }
        // Two AbstractDealerListScreen bindings exist side by side, each a singleton in this
        // scope. The unnamed one is the dealer picker for the stock search; the one named
        // CONTACT_WITH_DEALER is the screen whose selection opens call options.
        bind(AbstractDealerListScreen.class).toProvider(DealerSelectProvider.class).providesSingletonInScope();
        toothpick.config.Binding binding = bind(AbstractDealerListScreen.class);
        binding.withName("CONTACT_WITH_DEALER");
        binding.toProvider(ContactWithDealerProvider.class).providesSingletonInScope();

        // CityPicker is bound to itself without the singleton flag used by the bindings around it.
        bind(CityPicker.class);
        bind(ModelPickerBase.class).to(ModelPickerPresenter.class).singletonInScope();
        // For used stock, UsedStockSearchPresenter is a scope singleton and UsedDealerProvider
        // hands out that same instance for StockSearchPresenter, so both keys share state. Every
        // other stock type gets an anonymous presenter from NewDealerProvider.
        if (stockType == StockType.USED) {
            bind(UsedStockSearchPresenter.class).singletonInScope();
            bind(StockSearchPresenter.class).toProvider(UsedDealerProvider.class).providesSingletonInScope();
        } else {
            bind(StockSearchPresenter.class).toProvider(NewDealerProvider.class).providesSingletonInScope();
        }
    }

    /**
     * Builds the dealer picker used while searching stock; picking a dealer stores it in the
     * search presenter and closes the screen.
     */
    static class DealerSelectProvider implements Provider<AbstractDealerListScreen> {

        BaseActivity activity;
        UserStore userStore;
        AuthSession authSession;
        StockSearchPresenter stockSearch;
        UiMessenger uiMessages;
        DealerService2 dealersRepository;
        CarDataSource vehicleRepository;

        @Override
        public AbstractDealerListScreen get() {
            return new DealerPickerBase(activity, uiMessages, userStore, authSession, dealersRepository, vehicleRepository) {
                @Override
                public DealerShort getSelectedDealer() { return stockSearch.getSearchParams().getDealer(); }

                @Override
                public void setup() {
                    activity.onBackPressed();
                }

                @Override
                public BaseScreen.BackAction getBackAction() {
                    return BaseScreen.BackAction.CLOSE;
                }

                @Override
                public void onDealerSelected(DealerShort dealer) {
                    stockSearch.selectDealer(dealer);
                    activity.onBackPressed();
                }

                @Override
                public io.reactivex.Observable<List<DealerShort>> getData() {
                    // Creates a new RxPermissions on each load to request location. A location
                    // failure falls back to GenericLocation.EMPTY, so dealers are still loaded;
                    // the location is then converted and passed to stockSearch.getDealers.
                    com.tbruyelle.rxpermissions2.RxPermissions locationProvider = new com.tbruyelle.rxpermissions2.RxPermissions(getBaseActivity());
                    return authSession.requestSingleLocation(locationProvider).onErrorReturn(e -> GenericLocation.EMPTY).map((GenericLocation::toGeoLocation)).flatMapObservable(stockSearch::getDealers);
                }

            };
        }
    }

    /**
     * Builds the dealer list for contacting a dealer about one vehicle, whose id comes from the
     * screen's bundle.
     */
    static class ContactWithDealerProvider implements Provider<AbstractDealerListScreen> {

        DealerService2 dealersRepository;
        BaseActivity activity;
        UserStore userStore;
        AuthSession authSession;
        StockSearchPresenter stockSearch;
        UiMessenger uiMessages;
        StockType stockType;
        CarDataSource vehicleRepository;

        @Override
        public AbstractDealerListScreen get() {
            return new AbstractDealerListScreen(activity,
                uiMessages,
                userStore,
                authSession,
                dealersRepository,
                vehicleRepository
            ) {

                public String vehicleId;

                @Override
                public void init(Bundle intent) {
                    super.init(intent);
                    // Read after super.init; Bundle.getString gives null when VEHICLE_ID is
                    // absent.
                    vehicleId = intent.getString("VEHICLE_ID");
                }

                @Override
                public void setup() {
                    activity.onBackPressed();
                }

                @Override
                public BaseScreen.BackAction getBackAction() {
                    return BaseScreen.BackAction.CLOSE;
                }

                @Override
                public void onDealerSelected(DealerShort dealer) {
                    // Shows call and callback actions for the chosen dealer; the listener returns
                    // true for every item, which marks the click as handled.
                    ItemPopupMenu menu = new ItemPopupMenu(getActivity(),
                        LayoutIds2.shop_contact_with_dealer,
                        item -> {
                            if (item.getItemId() == ViewIds.action_call) {
                                // Dials only the first phone number, and does nothing when the
                                // dealer has no phones.
                                if (dealer.getPhones() != null && !dealer.getPhones().isEmpty()) {
                                    AppUtils.dialPhone(getBaseActivity(), dealer.getPhones().get(0), null);
                                }
                            } else if (item.getItemId() == ViewIds.action_callback) {
                                // For new stock the vehicle id goes in DealerCallPresenter's
                                // fourth argument; for other types it goes in the fifth. The
                                // unused slot is null.
                                if (stockType == StockType.NEW) {
                                    new DealerCallPresenter(getBaseActivity(), dealersRepository, dealer.getId(), vehicleId, null).call();
                                } else {
                                    new DealerCallPresenter(getBaseActivity(), dealersRepository, dealer.getId(), null, vehicleId).call();
                                }
                            }
                            return true;
                        });
                    menu.show();
                }

                @Override
                public io.reactivex.Observable<List<DealerShort>> getData() {
                    com.tbruyelle.rxpermissions2.RxPermissions locationProvider = new com.tbruyelle.rxpermissions2.RxPermissions(getBaseActivity());
                    return authSession.requestSingleLocation(locationProvider).onErrorReturn(e -> GenericLocation.EMPTY).map((GenericLocation::toGeoLocation)).flatMapObservable(stockSearch::getDealers);
                }

            };
        }
    }

    /**
     * Builds a city picker listing the search presenter's regions; choosing a city stores it as
     * the selected region and closes the screen.
     */
    static class CityPickerProvider implements Provider<CityPickerFragment> {

        BaseActivity activity;
        StockSearchPresenter cityRepository;

        @Override
        public CityPickerFragment get() {
            return new CityPickerFragment(activity) {

                @Override
                public void setup() {
                    activity.onBackPressed();
                }

                @Override
                public io.reactivex.Observable<List<City>> getData() {
                    return cityRepository.getRegions();
                }

                @Override
                public void returnCity(City city) {
                    cityRepository.selectRegion(city);
                    activity.onBackPressed();
                }

                @Override
                public void onItemClick(ModelAbstract city) {
                    // The list hands back a ModelAbstract, so the item is cast to City; any other
                    // type would throw ClassCastException.
                    returnCity((City) city);
                }

            };
        }
    }

    /**
     * Builds a StockSearchPresenter for non-used stock whose getStockType returns the injected
     * stock type.
     */
    static class NewDealerProvider implements Provider<StockSearchPresenter> {

        StockType stockType;
        StockRepository locationSource;
        DealersRepository dealerLocations;
        NscIdProvider nscIdProvider;

        @Override
        public StockSearchPresenter get() {
            return new StockSearchPresenter(locationSource, dealerLocations, nscIdProvider) {

                @Override
                public StockType getStockType() {
                    return stockType;
                }
            };
        }

    }

    /**
     * Returns the injected ModificationsViewModel instead of creating one, so the
     * MileagesViewModel key resolves to that scoped instance.
     */
    static class SearchStateProvider implements Provider<MileagesViewModel> {

        ModificationsViewModel searchState;

        @Override
        public MileagesViewModel get() {
            return searchState;
        }
    }

    /**
     * Hands out the injected UsedStockSearchPresenter under the StockSearchPresenter key.
     */
    static class UsedDealerProvider implements Provider<StockSearchPresenter> {

        UsedStockSearchPresenter dealerStore;

        @Override
        public StockSearchPresenter get() {
            return dealerStore;
        }

    }

}
