/*
 * Drives the vehicle history feed. It loads pages of feed items for the current filter into a
 * shared observable list, keeps an optional location-tracking banner at the head of that list and
 * reacts to item actions from the view. Each filter emitted by the interactor restarts loading
 * from the newest entry. loadNextPage appends older entries, continuing from the ref id of the
 * last loaded item. loadItems also feeds the vehicle's access type into a subject, and that value,
 * paired with the moving state from device polling, decides whether the banner is shown.
 */
package app.history.filter;

import android.content.Intent;
import android.text.TextUtils;

import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.analytics.ResourcePair;
import app.ui.geo.Geocoder;
import app.session.rx.ErrorReportingSingleObserver;
import app.device.settings.SettingsApi;
import app.telematics.feed.FeedDataSource;
import app.telematics.history.HistoryRouter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.exceptions.ProofOfOwnershipExpiredException;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.rcc.models.BeginningOfTimeItem;
import com.ralvadex.dm.lib.features.rcc.models.Category;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeedItem;
import com.ralvadex.dm.lib.features.rcc.models.DeviceInformation;
import com.ralvadex.dm.lib.features.rcc.models.DeviceState;
import com.ralvadex.dm.lib.features.telematics.activities.HistoryCardActivity;
import com.ralvadex.dm.lib.features.telematics.exceptions.ConnectWithDeviceException;
import com.ralvadex.dm.lib.features.telematics.models.BeginningOfTimeViewData;
import com.ralvadex.dm.lib.features.telematics.models.HistoryFilter;
import com.ralvadex.dm.lib.features.telematics.models.HistoryInteractor;
import com.ralvadex.dm.lib.features.telematics.models.LocationTrackingItem;
import com.ralvadex.dm.lib.features.telematics.ui.FeedItemActionListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HistoryPresenter extends BaseDeviceViewModel implements FeedItemActionListener {

    /**
     * Filter of the most recent load; loadNextPage and reloadFilter reuse it, so later pages and
     * reloads keep the same dates and categories.
     */
    private HistoryFilter filter;
    /**
     * Bound list shown by the view. Index 0 may hold a LocationTrackingItem banner, and the rest
     * are feed entries, with BEGINNING_OF_TIME ones wrapped as BeginningOfTimeViewData.
     */
    private final ObservableList<ModelAbstract> items = new ObservableList<>();
    private final HistoryRouter navigator;
    private final HistoryInteractor interactor;
    private final AnalyticsTracker analytics;
    private final RccApi deviceRepository;
    private final SettingsApi trackingController;

    /**
     * Holds true while loadItems runs and false once it succeeds or fails. As a BehaviorSubject it
     * gives late subscribers the current value, and loadNextPage reads that value directly to skip
     * paging during a load.
     */
    private final io.reactivex.subjects.BehaviorSubject<Boolean> loadingSubject = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * The constructor combines this with accessTypeSubject. The moving state comes from
     * enableLocationTracking and device polling, and the access type comes from every loadItems
     * result.
     */
    private final io.reactivex.subjects.BehaviorSubject<DeviceState.MovingState> movingStateSubject = io.reactivex.subjects.BehaviorSubject.create();
    private final io.reactivex.subjects.BehaviorSubject<UserVehicle.AccessType> accessTypeSubject = io.reactivex.subjects.BehaviorSubject.create();

    private final io.reactivex.subjects.BehaviorSubject<DeviceInformation> deviceInfoSubject = io.reactivex.subjects.BehaviorSubject.create();

    public HistoryPresenter(
           BaseActivity activity,
           FeedDataSource feedDataSource,
           Geocoder addressRepository,
           UiMessenger uiMessenger,
           HistoryRouter navigator,
           HistoryInteractor interactor,
           AnalyticsTracker tracker,
           RccApi deviceRepository,
           SettingsApi trackingController) {
        super(activity, feedDataSource, addressRepository, uiMessenger);
        this.navigator = navigator;
        this.interactor = interactor;
        this.analytics = tracker;
        this.deviceRepository = deviceRepository;
        this.trackingController = trackingController;

        // combineLatest emits only after both subjects hold a value, so the banner logic waits for
        // at least one load and one moving-state update. The 100 ms debounce collapses
        // near-simultaneous pushes into a single LocationTrackingItem.
        registerDisposable(Observable.combineLatest(movingStateSubject, accessTypeSubject, LocationTrackingItem::new)
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onTrackingStateChanged, timber.log.Timber::d));
    }

    /**
     * Polls device information. repeatWhen resubscribes 10 seconds after each completed fetch.
     * takeUntil stops once the moving state is no longer ConnectingWithDevice, but still emits
     * that final state, so the banner can react to it.
     */
    private void observeDeviceState() {
        registerDisposable(interactor.getUserVehicle()
                .flatMap(it -> deviceRepository.deviceInformation(it.getDeviceNumber()))
                .repeatWhen(it -> it.delay(10, TimeUnit.SECONDS))
                .takeUntil(t -> t.getState().getMovingState() != DeviceState.MovingState.ConnectingWithDevice)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(t -> movingStateSubject.onNext(t.getState().getMovingState()), timber.log.Timber::d));
    }

    /**
     * Logs the share-button event and hands the item to the inherited shareItem.
     */
    @Override
    public void onDeleteClicked(final DeviceFeedItem item) {
        analytics.logEvent(ResourceIds.History_Main_ShareButtonPushed);
        shareItem(item);
    }

    /**
     * Device polling starts only after the settings call completes. The ConnectingWithDevice state
     * is pushed at once, so the banner appears before the first poll replaces that state.
     */
    public void enableLocationTracking() {
        registerDisposable(trackingController.setNotifications(true)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    movingStateSubject.onNext(DeviceState.MovingState.ConnectingWithDevice);
                    observeDeviceState();
                })
                .subscribe(() -> { }, timber.log.Timber::d));
    }

    public Observable<Boolean> isFilterEmpty() {
        return interactor.isFilterEmpty()
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public ObservableList<ModelAbstract> getObservableList() {
        return items;
    }

    public Observable<Boolean> isLoading() {
        return loadingSubject.subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Does nothing while a load runs or when the list is empty. Otherwise it continues from the
     * last item's ref id with the stored filter, and the result is appended.
     */
    public void loadNextPage() {
        if (!Boolean.TRUE.equals(loadingSubject.getValue()) && !items.isEmpty()) {
            ModelAbstract item = items.get(items.size() - 1);
            // A BeginningOfTimeViewData at the end marks the oldest entry, so there is nothing
            // older to fetch. A lone tracking banner has no ref id to continue from. Any other
            // last item is cast to DeviceFeedItem.
            if (item instanceof BeginningOfTimeViewData || item instanceof LocationTrackingItem) {
                return;
            }

            loadItems(((DeviceFeedItem)item).getRefId(), filter);
        }
    }

    public void onRetryClicked() {
        navigator.openConnectingWithDevice();
    }

    public void onFilterClicked() {
        navigator.openHistoryFilter();
    }

    public void reloadFilter() {
        applyFilter(filter);
    }

    /**
     * Only the head position can hold the banner, so only index 0 is checked.
     */
    protected void removeTrackingItem() {
        if (!items.isEmpty() && items.get(0) instanceof LocationTrackingItem) {
            items.remove(0);
        }
    }

    /**
     * Each filter the interactor emits resets the list through applyFilter. The second
     * subscription stores the current device information in deviceInfoSubject.
     */
    public void onStart() {
        registerDisposable(
                interactor.getFilterSubject()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::applyFilter, timber.log.Timber::d),
                interactor.getUserVehicle()
                        .flatMap(it -> deviceRepository.deviceInformation(it.getDeviceNumber()))
                        .subscribe(deviceInfoSubject::onNext, timber.log.Timber::d));
    }

    /**
     * Opens the detail screen with the item's bundle as extras, then logs the selection by type.
     * Types other than route, parking and towing open without a log event.
     */
    @Override
    public void onItemOpened(final DeviceFeedItem item) {
        Intent intent = new Intent(getContext(), HistoryCardActivity.class);
        intent.putExtras(item.getBundle());
        getContext().startActivity(intent);

        switch (item.getItemType()) {
            case ROUTE:
                analytics.logEvent(ResourceIds.History_Main_ItemSelected,
                        new ResourcePair(ResourceIds.Type, ResourceIds.Route));
                break;
            case PARKING:
                analytics.logEvent(ResourceIds.History_Main_ItemSelected,
                        new ResourcePair(ResourceIds.Type, ResourceIds.Parking));
                break;
            case TOWING:
                analytics.logEvent(ResourceIds.History_Main_ItemSelected,
                        new ResourcePair(ResourceIds.Type, ResourceIds.Towing));
                break;
        }
    }

    /**
     * Deletes the item through the interactor and removes it from the list only once that
     * completes. On failure the list stays unchanged and the error is logged.
     */
    @Override
    public void onCategorizeClicked(final DeviceFeedItem item) {
        registerDisposable(interactor.deleteFeedItem(item.getRefId())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> items.remove(item), timber.log.Timber::d));
    }

    @Override
    public void onShareClicked(final DeviceFeedItem item) {
        // Toggles the category: Business becomes Private, and any other category becomes Business.
        final Category category = item.getCategory() == Category.Business ? Category.Private : Category.Business;
        registerDisposable(interactor.changeCategory(item.getRefId(), category)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The item may have been removed while the request ran, and an index of -1
                    // then skips the update. Setting the object at its own index lets the
                    // observable list report the change to the view.
                    int index = items.indexOf(item);
                    if (index >= 0) {
                        item.setCategory(category);
                        items.set(index, item);
                    }
                }, timber.log.Timber::d));
    }

    /**
     * Mirrors the banner rules in loadItems. ConnectingWithDevice always shows the banner, and
     * Untracked shows it only for MASTER access. Untracked with any other access leaves the list
     * as it is, and every other state removes the banner.
     */
    protected void onTrackingStateChanged(LocationTrackingItem item) {
        switch (item.getMovingState()) {
            case ConnectingWithDevice:
                showTrackingItem(item);
                break;
            case Untracked:
                if (item.getAccessType() == UserVehicle.AccessType.MASTER) {
                    showTrackingItem(item);
                }
                break;
            default:
                removeTrackingItem();
                break;
        }
    }

    private void applyFilter(HistoryFilter filter) {
        loadItems(null, filter);
    }

    private void loadItems(String lastItemRefId, final HistoryFilter filter) {
        // A null or empty ref id marks a first page. Its result replaces the list and may start
        // with a banner; any later page is appended.
        final boolean reset = TextUtils.isEmpty(lastItemRefId);
        this.filter = filter;
        loadingSubject.onNext(true);

        ErrorReportingSingleObserver<List<ModelAbstract>> observer =
                new ErrorReportingSingleObserver<List<ModelAbstract>>(getBaseActivity()) {

                    @Override
                    public void onNext(List<ModelAbstract> result) {
                        super.onNext(result);
                        loadingSubject.onNext(false);
                        // Replacing the whole list drops the old banner; the new result carries
                        // its own banner when one is due.
                        if (reset) {
                            items.set(result);
                        } else {
                            items.addAll(result);
                        }
                        loadingSubject.onNext(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        loadingSubject.onNext(false);

                        timber.log.Timber.d(t);
                        // Two errors open dedicated screens: an expired proof of ownership, and a
                        // device that is still connecting. The combiner below also raises the
                        // second one.
                        if (t instanceof ProofOfOwnershipExpiredException) {
                            navigator.openPooNotification();
                        } else if (t instanceof ConnectWithDeviceException) {
                            navigator.openConnectingWithDevice();
                        }
                    }
                };

        // Combines the feed page, the user vehicle and that vehicle's device information. The
        // combiner runs once all three have emitted, and again whenever any of them emits.
        Observable.combineLatest(
                interactor.getItems(
                        lastItemRefId,
                        filter.getDateFrom(),
                        filter.getDateTill(),
                        filter.getCategories()),
                interactor.getUserVehicle(),
                interactor.getUserVehicle().flatMap(it -> deviceRepository.deviceInformation(it.getDeviceNumber())),
                (list, vehicle, deviceInformation) -> {
                    // The page is rejected while the device sensors are still connecting. The
                    // thrown exception reaches onError, which opens the connecting screen.
                    if (deviceInformation.getState().getSensorsState() == DeviceState.SensorsState.ConnectingWithDevice) {
                        throw new ConnectWithDeviceException();
                    }

                    List<ModelAbstract> result = new ArrayList<>();
                    // Only a first page gets a banner, so appended pages never add a second one.
                    // For example, Untracked with MASTER access adds a banner and Untracked with
                    // other access adds none, while ConnectingWithDevice adds one for any access.
                    if (reset) {
                        DeviceState.MovingState movingState = deviceInformation.getState().getMovingState();
                        UserVehicle.AccessType accessType  = vehicle.getAccessType();
                        switch (movingState) {
                            case Untracked:
                                if (accessType == UserVehicle.AccessType.MASTER) {
                                    result.add(new LocationTrackingItem(movingState, accessType));
                                }
                                break;
                            case ConnectingWithDevice:
                                result.add(new LocationTrackingItem(movingState, accessType));
                                break;
                        }
                    }

                    accessTypeSubject.onNext(vehicle.getAccessType());
                    for (DeviceFeedItem item : list) {
                        // Wraps BEGINNING_OF_TIME entries with the vehicle into
                        // BeginningOfTimeViewData, which loadNextPage treats as the end of
                        // history.
                        if (item.getItemType() == DeviceFeedItem.Type.BEGINNING_OF_TIME) {
                            result.add(new BeginningOfTimeViewData((BeginningOfTimeItem) item, vehicle));
                        } else {
                            result.add(item);
                        }
                    }

                    return result;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        registerDisposable((Disposable) observer);

    }

    /**
     * Replaces an existing banner at index 0 or inserts one there, so the head never holds two
     * banners. A null item is ignored.
     */
    protected void showTrackingItem(LocationTrackingItem item) {
        if (item != null) {
            ModelAbstract firstItem = items.isEmpty() ? null : items.get(0);
            if (firstItem instanceof LocationTrackingItem) {
                items.set(0, item);
            } else {
                items.add(0, item);
            }
        }
    }
}
