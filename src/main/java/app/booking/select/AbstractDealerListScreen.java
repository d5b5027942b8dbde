/*
 * Builds the dealer picker list. init joins the subclass's dealer stream with the device location,
 * which starts from GenericLocation.EMPTY so dealers appear before a location fix arrives. It then
 * adds the current user and the single-brand flag. buildItems turns each combined emission into
 * titled rows, which reach showItems and the adapter on the main thread. The row delegates for
 * dealers and titles are registered by getListConfig on its first call. Subclasses supply dealers
 * through getData and react to a pick through onDealerSelected.
 */
package app.booking.select;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.ResourceIds;
import app.ui.adapter.EulaListAdapter;
import app.sticky.title.TitleAdapter;
import app.ui.base2.BaseScreen;
import app.location.AuthSession;
import app.core2.RecyclerConfig;
import app.session.rx.ErrorReportingSingleObserver;
import app.session.rx.LiveDataRx;
import app.guest.data.CarDataSource;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.GenericLocation;
import com.ralvadex.dm.lib.commons.model.ListTitle;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.commons.ui.DividerDecoration;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerShortDelegate;
import com.ralvadex.dm.lib.features.dealers.items.DealerItem;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.User;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

public abstract class AbstractDealerListScreen extends BaseScreen {
    protected RecyclerConfig listConfig;
    protected UserStore userStore;
    protected AuthSession authSession;
    private RxPermissions locationProvider;
    protected UiMessenger itemFactory;
    private final CarDataSource vehicleFilterStore;
    /**
     * Captured once at construction and passed to every DealerItem, so all rows are built against
     * the same moment.
     */
    private ZonedDateTime today;
    /**
     * Starts true and is changed only through setLoading2. It is read through getLoading2 or
     * loadingChanges, separately from the base setLoading used in init.
     */
    private ObservableBoolean loading = new ObservableBoolean(true);

    public AbstractDealerListScreen(BaseActivity context,
                                    UiMessenger uiMessenger,
                                    UserStore userStore,
                                    AuthSession authSession,
                                    DealerService2 dealerService2,
                                    CarDataSource vehicleFilterStore) {
        super(context);
        this.userStore = userStore;
        this.authSession = authSession;
        // The RxPermissions instance is bound to the activity here and later handed to the
        // location stream in init.
        this.locationProvider = new RxPermissions(context);
        this.itemFactory = uiMessenger;
        this.vehicleFilterStore = vehicleFilterStore;
        this.today = ZonedDateTime.now();
    }

    /**
     * Hook for subclasses to start from a different builder; getListConfig applies the layout
     * manager, fixed size and divider on top of whatever this returns.
     */
    protected RecyclerConfig.RecyclerConfigBuilder createListConfigBuilder(EulaListAdapter adapter) {
        return new RecyclerConfig.RecyclerConfigBuilder(adapter);
    }

    public abstract Observable<List<DealerShort>> getData();

    public void setLoading2(boolean loading) {
        this.loading.set(loading);
    }

    @Override
    public RecyclerConfig getListConfig() {
        // Built lazily and cached, so registerListSources adds its delegates only once however
        // often the config is requested.
        if (listConfig == null) {
            registerListSources();

            RecyclerConfig.RecyclerConfigBuilder builder = createListConfigBuilder(adapter);
            builder.setLayoutManagerFactory(LinearLayoutManager::new);
            builder.setFixedSize(true);
            builder.addItemDecoration(new DividerDecoration(
                    getBaseActivity(),
                    LinearLayoutManager.VERTICAL));

            listConfig = builder.build(getBaseActivity());
        }
        return listConfig;
    }

    @Override
    public BackAction getBackAction() {
        return BackAction.CLOSE;
    }

    @Override
    public void init(Bundle state) {
        setLoading(false);
        // The inner combineLatest attaches distances to the dealers for each location. The outer
        // one re-runs buildItems whenever the dealers, the user or the single-brand flag changes.
        // Sessions that are not authenticated use a single User.getAnyUser() value instead of
        // observing the user holder.
        Observable items = Observable.combineLatest(Observable.combineLatest(
                getData(),
                authSession.observeLocationWithPermission(locationProvider)
                        .startWith(GenericLocation.EMPTY),
                (dealerItems, location) -> DealerShort.updateDealersDistance(dealerItems, location.getLatLng())
        ), userStore.isAuthenticated() ? userStore.getUserHolder().observe() : Observable.just(User.getAnyUser()), vehicleFilterStore.hasSingleBrand(),
                (io.reactivex.functions.Function3<List, User, Boolean, List>) this::buildItems)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // Each emission's list goes to showItems, and an error switches dataState to ERROR after
        // the base observer's own handling.
        ErrorReportingSingleObserver observer = new ErrorReportingSingleObserver<List<ModelAbstract>>(getBaseActivity()) {

            @Override
            public void onNext(List<ModelAbstract> modelAbstracts) {
                super.onNext(modelAbstracts);
                setLoading(true);
                setRefreshing(modelAbstracts.isEmpty());
                showItems(modelAbstracts);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dataState.setState(DataState.ERROR);
            }
        };
        items.subscribeWith(observer);
        // The observer is handed to registerDisposable so the subscription is tied to the screen's
        // disposables.
        registerDisposable((Disposable) observer);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.choose_dealer;
    }

    /**
     * An empty list leaves the adapter's current rows in place rather than clearing them.
     */
    protected void showItems(List<ModelAbstract> items) {
        if (items.isEmpty()) {
            return;
        }

        adapter.setItems(items);
        adapter.refresh();
    }

    public abstract void onDealerSelected(DealerShort model);

    /**
     * By default a click just selects; the delegate receives both this and onDealerSelected, so
     * subclasses can make a click behave differently.
     */
    protected void onDealerClick(DealerShort model) {
        onDealerSelected(model);
    }

    protected String getLastVisitedTitle() {
        return getBaseActivity().getString(ResourceIds.dealer_last_visited);
    }

    public ObservableBoolean getLoading2() {
        return loading;
    }

    /**
     * Exposes the loading flag as an Observable through LiveDataRx, for consumers that do not use
     * data binding.
     */
    public Observable<Boolean> loadingChanges() {
        return LiveDataRx.fromObservableBoolean(loading)
                .toObservable();
    }

    protected void registerListSources() {
        adapter.addDelegate(new DealerShortDelegate(getContext(), this::onDealerSelected, this::onDealerClick));
        adapter.addDelegate(new TitleAdapter(getContext()));
    }

    /**
     * Maps each dealer with toItem, keeping the input order.
     */
    protected List<DealerItem> toItems(List<DealerShort> dealerShorts, boolean singleBrand) {
        List<DealerItem> items = new ArrayList<>();
        for (DealerShort model : dealerShorts) {
            items.add(toItem(model, singleBrand));
        }
        return items;
    }

    protected DealerItem toItem(DealerShort model, boolean singleBrand) {
        return new DealerItem(getContext().getResources(), itemFactory, model, today, singleBrand);
    }

    /**
     * Example: dealers A at 5000 m and B at 2000 m, with A as favorite, sort to B, A. They yield
     * [last-visited title, A, nearby title, B]. With no favorite they yield [nearby title, B, A].
     * With A as the only dealer and the favorite, the result is just [last-visited title, A].
     */
    protected List<ModelAbstract> buildItems(List<DealerShort> dealerShorts, User user, boolean singleBrand) {
        if (dealerShorts.isEmpty()) {
            return new ArrayList<>();
        }

        // Works on a copy so the sorting and removal below leave the caller's list untouched.
        List<DealerShort> dealerShorts1 = new ArrayList<>();
        dealerShorts1.addAll(dealerShorts);
        boolean isLocationSupported = false;
        for (DealerShort shortModel : dealerShorts1) {
            if (shortModel.getDistanceInMeters() != null) {
                isLocationSupported = true;
                break;
            }
        }

        // Distance sorting happens only when at least one dealer has a distance, i.e. a location
        // was applied.
        if (isLocationSupported) {
            Collections.sort(dealerShorts1, DealerShort.lessThanComparatorByDistance());
        }

        List<ModelAbstract> items = new ArrayList<>();

        // make first item from last visited dealer
        if (user.getFavoriteDealer() == null) {
            // Without a favorite, the nearby title appears only when distances are known;
            // otherwise the list has no title.
            if (isLocationSupported) {
                items.add(new ListTitle(getBaseActivity().getString(ResourceIds.dealers_nearby)));
            }
            items.addAll(toItems(dealerShorts1, singleBrand));
            return items;
        }

        // If the favorite is not among the dealers, nothing is added here, and all dealers follow
        // under the nearby title. The break right after remove stops the loop before its iterator
        // is used again, which would otherwise throw ConcurrentModificationException.
        for (DealerShort dealer : dealerShorts1) {
            if (user.getFavoriteDealer().getId().equals(dealer.getId())) {
                items.add(new ListTitle(getLastVisitedTitle()));
                items.add(toItem(dealer, singleBrand));
                dealerShorts1.remove(dealer);
                break;
            }
        }

        // Returns without a nearby title when the favorite was the only dealer.
        if (dealerShorts1.isEmpty()) {
            return items;
        }

        items.add(new ListTitle(getBaseActivity().getString(ResourceIds.dealers_nearby)));
        for (DealerShort dealer : dealerShorts1) {
            if (!user.getFavoriteDealer().getId().equals(dealer.getId())) {
                items.add(toItem(dealer, singleBrand));
            }
        }

        return items;
    }
}
