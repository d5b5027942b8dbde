/*
 * Drives one dealer's info screen through data binding. The constructor shows the short dealer the
 * screen was opened with straight away. init then requests the full dealer, its service masters
 * and its special offers in parallel, and onDealerLoaded swaps in the full dealer, after which
 * getDealer returns it and every action uses it. The observable fields and three list adapters
 * feed the layout, and favoriteSubject carries the favourite flag. favoritesChanged, set by
 * updateFavoriteState, decides whether onBack dispatches a result. The fields set after
 * construction may be null, and isChatEnabled and share fall back when theirs are.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.location.AuthSession;
import app.analytics.AnalyticsTracker;
import app.core2.RecyclerConfig;
import app.guest.data.CarDataSource;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.services.presenter.ServicesPresenter;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.DealerShareHelper;
import com.ralvadex.dm.lib.features.dealers.WorkHoursFormatter;
import com.ralvadex.dm.lib.features.dealers.adapters.EmployeeSearchAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.WorkDayAdapter;
import app.ui.adapter.EulaListAdapter;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.Dealer;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.Department;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.news.model.SpecialDealSearchItem;
import com.ralvadex.dm.lib.features.news.ui.NewsAdapter;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.services.model.ServiceItemType;
import com.ralvadex.dm.lib.features.testdrive.navigation.TestDriveRequests;
import com.ralvadex.dm.lib.features.repair.navigation.RepairScreens;
import com.ralvadex.dm.lib.features.maintenance.navigation.MaintenanceScreens;
import app.insurance.screens.InsuranceRoutes;
import app.spareparts.nav.SparePartsScreens;
import credit.flow.CreditScreens;
import serverconfig.sync.AppStatusChecker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import org.threeten.bp.ZonedDateTime;

import java.util.List;

import timber.log.Timber;

/**
 * One dealer's info screen: name, opening state, distance and site, working days, service masters
 * and special offers, with the actions call, call-back request, chat, service request, map, route
 * (address), site, share and favourite.
 */
public class DealerActionViewModel extends BaseViewModel {

    // Set by DealerActionViewModelInjector after construction.
    AnalyticsTracker analyticsTracker;
    /**
     * The short dealer passed in; it is kept after the full dealer loads, so updateFavoriteState
     * can update both copies.
     */
    protected DealerShort dealer;
    ServicesPresenter servicesPresenter;
    AppStatusChecker appStatusChecker;
    CarDataSource carDataSource;
    AppConfig appConfig;

    protected final UiMessenger uiMessenger;
    protected final DealerService2 dealerService;
    protected final UserStore userStore;
    protected final AuthSession authSession;
    protected final DealersRepository dealersRepository;
    protected final ScreenPresenter router;

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> site = new ObservableField<>();
    public final ObservableField<String> distance = new ObservableField<>();
    public final ObservableField<SpannableString> openCloseState = new ObservableField<>();
    public final ObservableBoolean offersLoaded = new ObservableBoolean(false);
    public final ObservableBoolean mastersLoaded = new ObservableBoolean(false);
    public final ObservableBoolean isBrandIconVisible = new ObservableBoolean(false);

    /**
     * Each adapter gets exactly one delegate in the constructor: work days, service masters, or
     * special-deal news items.
     */
    final EulaListAdapter workDaysAdapter = new EulaListAdapter();
    final EulaListAdapter mastersAdapter = new EulaListAdapter();
    final EulaListAdapter offersAdapter = new EulaListAdapter();

    /**
     * A BehaviorSubject, so a view that subscribes late still receives the latest favourite flag;
     * showDealer and updateFavoriteState feed it.
     */
    private final BehaviorSubject<Boolean> favoriteSubject = BehaviorSubject.create();
    /**
     * Set only after the server confirmed a favourite change; onBack reads it.
     */
    private boolean favoritesChanged;
    /**
     * Null until the full dealer arrives; getDealer prefers it over dealer.
     */
    private Dealer loadedDealer;

    public DealerActionViewModel(BaseActivity activity, UiMessenger uiMessenger, DealerShort dealer,
                                 DealerService2 dealerService, UserStore userStore, AuthSession authSession,
                                 DealersRepository dealersRepository, ScreenPresenter router) {
        super(activity);
        this.uiMessenger = uiMessenger;
        this.dealer = dealer;
        this.dealerService = dealerService;
        this.userStore = userStore;
        this.authSession = authSession;
        this.dealersRepository = dealersRepository;
        this.router = router;

        workDaysAdapter.addDelegate(new WorkDayAdapter(activity));
        // Tapping a master opens that employee's info screen; the item is cast to
        // EmployeeSearchItem, so this adapter must hold only those.
        mastersAdapter.addDelegate(new EmployeeSearchAdapter(activity, item ->
                router.navigateToScreen(ServiceLocator.employeesFeature.employeeInfoScreen((EmployeeSearchItem) item))));
        // getDealer is called at tap time, so once the full dealer has loaded the offer opens with
        // its id.
        offersAdapter.addDelegate(new NewsAdapter<>(activity, SpecialDealSearchItem.class, null, null, item ->
                router.navigateToScreen(ServiceLocator.newsFeature.newArticleArgs(item, getDealer().getId(), null))));

        // Fills the title, site, distance and work days from the short dealer, so the screen is
        // not blank while init loads.
        showDealer(dealer);
    }

    /**
     * The full dealer once loaded, else the short one the screen was opened with.
     */
    public DealerShort getDealer() {
        return loadedDealer != null ? loadedDealer : dealer;
    }

    /**
     * Reloads the dealer, its service masters and its special offers.
     */
    public void init() {
        // Without an id nothing can be requested, and the screen keeps showing the short dealer.
        if (dealer == null || dealer.getId() == null) {
            return;
        }
        // The three requests run independently, and each result is handled on the main thread by
        // its own observer, which receives this view model; all three disposables are registered
        // with the base view model.
        registerDisposable(dealerService.getDealer(dealer.getId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DealerLoadObserver(this, getBaseActivity())),
                dealerService.getDealerEmployees(dealer.getId(), Department.DepartmentType.SERVICEMANS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new MastersObserver(this, getBaseActivity())),
                dealerService.getSpecialDeals(dealer.getId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SpecialDealsObserver(this, getBaseActivity())));
    }

    protected void onDealerLoaded(Dealer dealer) {
        // A null dealer is ignored, and the short one stays shown.
        if (dealer == null) {
            return;
        }
        loadedDealer = dealer;
        showDealer(dealer);
        // showDealer has already updated the observable fields; notifyChange also covers values
        // exposed only through getters, such as getBrandIcon, which now read the full dealer.
        notifyChange();
    }

    /**
     * Copies one dealer into the bound fields. It runs with the short dealer first and the full
     * dealer later, so every field it sets is overwritten on load.
     */
    private void showDealer(DealerShort shown) {
        if (shown == null) {
            return;
        }
        title.set(shown.getName());
        site.set(shown.getWeb());
        // formatDistance takes km: the server's distance is in km, the one measured here in metres
        Double km = shown.getDistanceInMeters() != null ? Double.valueOf(shown.getDistanceInMeters() / 1000) : shown.getDistance();
        // For a measured 3000 metres, km is 3 and formatDistance receives 3. When neither distance
        // is known, or uiMessenger is null, the text is cleared.
        distance.set(km != null && uiMessenger != null ? uiMessenger.formatDistance(km) : null);
        // Without work days, the opening state and the list keep what an earlier call set. The
        // status is computed against the current time.
        if (shown.getWorkDays() != null) {
            openCloseState.set(WorkHoursFormatter.buildOpeningStatus(ZonedDateTime.now(), getContext().getResources(), shown));
            workDaysAdapter.setItems(WorkHoursFormatter.normalizeWeek(shown.getWorkDays()));
            workDaysAdapter.refresh();
        }
        isBrandIconVisible.set(shown.getBrands() != null && !shown.getBrands().isEmpty());
        // Re-emits the favourite flag, so the favourite button follows whichever dealer was shown
        // last.
        favoriteSubject.onNext(shown.isFavorite());
    }

    /**
     * Image url of the dealer's brand at the given position, or null when there is none.
     */
    public String getBrandIcon(int position) {
        List<Brand> brands = getDealer() != null ? getDealer().getBrands() : null;
        // Out-of-range positions return null instead of throwing; with two brands, position 2
        // gives null, as does a brand without an image.
        if (brands == null || position < 0 || position >= brands.size() || brands.get(position).getBrandImage() == null) {
            return null;
        }
        return brands.get(position).getBrandImage().getUrl();
    }

    public boolean isChatEnabled() {
        // Chat counts as enabled when no AppConfig was injected; otherwise the dealers contacts
        // toggle decides.
        return appConfig == null || appConfig.getDealersFeatureToggle().getContactsToggle().isEnabled();
    }

    public RecyclerConfig getWorkDaysListConfig() {
        return listConfig(workDaysAdapter);
    }

    public RecyclerConfig getMastersListConfig() {
        return listConfig(mastersAdapter);
    }

    public RecyclerConfig getOffersListConfig() {
        return listConfig(offersAdapter);
    }

    /**
     * All three lists use a vertical LinearLayoutManager with nested scrolling turned off, built
     * against the current context.
     */
    private RecyclerConfig listConfig(EulaListAdapter adapter) {
        RecyclerConfig.RecyclerConfigBuilder builder = new RecyclerConfig.RecyclerConfigBuilder(adapter);
        builder.setLayoutManagerFactory(LinearLayoutManager::new);
        builder.setNestedScrollingEnabled(false);
        return builder.build(getContext());
    }

    public Observable<Boolean> isFavorite() {
        return favoriteSubject;
    }

    /**
     * Dials the dealer's first phone number.
     */
    public void call() {
        List<String> phones = getDealer().getPhones();
        // Only the first number is dialled. A null or empty list, or a null first entry, does
        // nothing.
        if (phones == null || phones.isEmpty() || phones.get(0) == null) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        getActivity().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones.get(0))));
    }

    /**
     * Asks the dealer to call the user back, after the user picks a department.
     */
    public void callback() {
        // A new presenter is built on each tap with the current dealer's id.
        new DealerCallPresenter(getBaseActivity(), dealerService, getDealer().getId()).call();
    }

    public void chat() {
        router.navigateToScreen(ServiceLocator.dealersFeature.chatScreen(getDealer(), null));
    }

    /**
     * The service request row asks for a repair booking at this dealer.
     */
    public void request() {
        request(ServiceItemType.REPAIR);
    }

    /**
     * Types that serviceScreen handles open their screen with this dealer's id, and any other type
     * does nothing; a null type throws from the switch.
     */
    public void request(ServiceItemType type) {
        ScreenData screen = serviceScreen(type, getDealer().getId());
        if (screen != null) {
            router.navigateToScreen(screen);
        }
    }

    /**
     * Maps a service type to the screen that starts that request for one dealer; types without a
     * case fall through to null.
     */
    private static ScreenData serviceScreen(ServiceItemType type, String dealerId) {
        switch (type) {
            case TESTDRIVE:
                return TestDriveRequests.forDealerId(dealerId);
            case REPAIR:
                return RepairScreens.dealerRepairScreen(dealerId);
            case MAINTENANCE:
                return MaintenanceScreens.newForDealer(dealerId);
            case INSURANCE:
                return InsuranceRoutes.insuranceForDealer(dealerId);
            case SPARE_PARTS:
                return SparePartsScreens.forDealer(dealerId);
            case CREDIT:
                return CreditScreens.forDealerId(dealerId);
        }
        return null;
    }

    public void showOnMap() {
        router.navigateToScreen(ServiceLocator.dealersFeature.mapScreen(getDealer()));
    }

    /**
     * Opens the dealer's contact book.
     */
    public void showAllMasters() {
        router.navigateToScreen(ServiceLocator.employeesFeature.dealerEmployeesScreen(getDealer()));
    }

    /**
     * Opens a route to the dealer in the maps application.
     */
    public void onAddressClicked() {
        DealerShort shown = getDealer();
        // The coordinates centre the map, and the encoded q part places a labelled pin. For 55.75,
        // 37.62 and the address Main St 1, the URI is
        // geo:55.75,37.62?q=55.75%2C37.62(Main%20St%201), because Uri.encode keeps the
        // parentheses. Without an address, only the coordinates are queried.
        Uri uri = Uri.parse("geo:" + shown.getLatitude() + "," + shown.getLongitude()
                + "?q=" + Uri.encode(shown.getLatitude() + "," + shown.getLongitude()
                + (shown.getAddress() != null ? "(" + shown.getAddress() + ")" : "")));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Checking resolveActivity first avoids ActivityNotFoundException; if no app can handle
        // the intent, the tap does nothing.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getActivity().startActivity(intent);
        }
    }

    public void onSiteClicked() {
        String web = getDealer().getWeb();
        // A missing or empty site does nothing.
        if (web == null || web.isEmpty()) {
            return;
        }
        if (!web.startsWith("http://") && !web.startsWith("https://")) {
            web = "http://" + web;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(web));
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getActivity().startActivity(intent);
        }
    }

    public void share() {
        // The status is null when no AppStatusChecker was injected.
        DealerShareHelper.share(getContext(), appStatusChecker != null ? appStatusChecker.getStatus() : null, getDealer());
    }

    /**
     * A favourite is removed, another dealer is added; the shown state flips once the server agrees.
     */
    public void updateFavoriteState() {
        DealerShort shown = getDealer();
        // The flag at tap time chooses between delete and add, and it is the value the success
        // handler inverts.
        boolean wasFavorite = shown.isFavorite();
        Disposable subscription = (wasFavorite
                ? dealersRepository.deleteFavorite(shown.getId())
                : dealersRepository.makeFavorite(shown.getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Both copies change because getDealer may return either: shown is the loaded
                    // dealer when there is one, and dealer is the short one the screen was opened
                    // with.
                    shown.setFavorite(!wasFavorite);
                    dealer.setFavorite(!wasFavorite);
                    favoritesChanged = true;
                    favoriteSubject.onNext(!wasFavorite);
                }, Timber::d);
        registerDisposable(subscription);
    }

    /**
     * Tells the previous screen whether favourites changed, then leaves.
     */
    public void onBack() {
        // Result code 12 carries RESULT_CHANGE_FAVORITES only after a confirmed change; otherwise
        // the screen just exits.
        if (favoritesChanged) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("RESULT_CHANGE_FAVORITES", true);
            router.dispatchResult(12, bundle);
        }
        router.exit();
    }
}
