/*
 * Keeps two filter streams: an applied filter and a draft that the UI edits. Both are seeded from
 * the repository's stored filter. Each setter mutates the draft's current value and emits a fresh
 * copy; filterApply copies the draft into the applied stream and persists it, while filterTurnBack
 * discards draft edits by copying the applied filter back. Feed requests, edits and deletions act
 * on the user store's currently selected device or vehicle.
 */
package com.ralvadex.dm.lib.features.telematics.models;

import app.telematics.feed.FeedDataSource;

import com.ralvadex.dm.lib.features.membership.data.model.MembershipState;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.profile.model.UserVehicleState;
import com.ralvadex.dm.lib.features.calnevo.data.exceptions.ProofOfOwnershipExpiredException;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUserStatus;
import com.ralvadex.dm.lib.features.rcc.models.Category;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeed;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeedItem;

import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.threeten.bp.LocalDate;

public class HistoryInteractor {

    private final FeedDataSource repository;
    private final UserStore userStore;
    private final BehaviorSubject<HistoryFilter> filterSubject = BehaviorSubject.create();
    private final BehaviorSubject<HistoryFilter> filterEditSubject = BehaviorSubject.create();

    /**
     * Seeds each subject with its own copy, so draft edits never change the applied filter object;
     * the two copies still share one categories array.
     */
    HistoryInteractor(FeedDataSource repository, UserStore userStore) {
        this.repository = repository;
        this.userStore = userStore;
        HistoryFilter historyFilter = repository.getHistoryFilter();
        HistoryFilter newHistoryFilter = new HistoryFilter(historyFilter);
        filterSubject.onNext(newHistoryFilter);
        filterEditSubject.onNext(new HistoryFilter(historyFilter));
    }

    /**
     * Builds a new list of the four feed item types to request on every call.
     */
    private List<DeviceFeedItem.Type> getExpectedTypes() {
        List<DeviceFeedItem.Type> expectedTypes = new ArrayList<>();
        expectedTypes.add(DeviceFeedItem.Type.BEGINNING_OF_TIME);
        expectedTypes.add(DeviceFeedItem.Type.PARKING);
        expectedTypes.add(DeviceFeedItem.Type.ROUTE);
        expectedTypes.add(DeviceFeedItem.Type.TOWING);
        return expectedTypes;
    }


    /**
     * The device number is read when this method runs, not when the Completable is subscribed.
     */
    public Completable changeCategory(String eventId, Category category) {
        return repository.updateEventCategory(
            userStore.getSelectedDeviceNumber(),
            eventId,
            category
        );
    }

    public Completable deleteFeedItem(String eventId) {
        return repository.deleteEvent(
            userStore.getSelectedDeviceNumber(),
            eventId
        );
    }

    /**
     * The applied stream gets a copy, while the repository stores the draft object itself.
     */
    public void filterApply() {
        HistoryFilter oldHistoryFilter = filterEditSubject.getValue();
        HistoryFilter newHistoryFilter = new HistoryFilter(oldHistoryFilter);
        filterSubject.onNext(newHistoryFilter);
        repository.setHistoryFilter(oldHistoryFilter);
    }

    /**
     * Resets to CATEGORIES_DEFAULT rather than null; isCategoryEmpty treats both as empty.
     */
    public void filterCategoryReset() {
        setFilterCategories(HistoryFilter.CATEGORIES_DEFAULT);
    }

    public void filterPeriodReset() {
        setFilterPeriod(null, null);
    }

    /**
     * Changes only the draft and may emit up to three times, once per part that actually changed;
     * nothing takes effect until filterApply.
     */
    public void filterReset() {
        filterTypeReset();
        filterPeriodReset();
        filterCategoryReset();
    }

    public void filterTurnBack() {
        HistoryFilter oldHistoryFilter = filterSubject.getValue();
        HistoryFilter newHistoryFilter = new HistoryFilter(oldHistoryFilter);
        filterEditSubject.onNext(newHistoryFilter);
    }

    /**
     * Type 0 is what isTypeEmpty treats as no type selected.
     */
    public void filterTypeReset() {
        setType(0);
    }

    /**
     * Reads the selected vehicle state synchronously; a null anywhere along the chain throws
     * NullPointerException.
     */
    public MembershipState getCurrentMembershipState() {
        return userStore
            .getSelectedVehicleState()
            .getValue()
            .getMembership()
            .getState();
    }

    public UserVehicleState getCurrentUserVehicleState() {
        return userStore
            .getSelectedVehicleState()
            .getValue()
            .getUserVehicleState();
    }

    public Observable<HistoryFilter> getFilterEditSubject() {
        return filterEditSubject;
    }

    /**
     * For a subject, subscribeOn moves only the subscribe call to the main thread; values still
     * arrive on whichever thread calls onNext.
     */
    public Observable<HistoryFilter> getFilterSubject() {
        return filterSubject.subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Each selected-vehicle emission starts a new feed request, or emits
     * ProofOfOwnershipExpiredException if ownership proof has expired. flatMap keeps earlier
     * requests running, so lists for older vehicle states can still arrive after newer ones.
     */
    public Observable<List<DeviceFeedItem>> getItems(String deviceNumber, LocalDate dateFrom, LocalDate dateTill, Category[] categories) {
        return userStore
            .getSelectedVehicleState()
            .flatMap(userVehicle -> userVehicle.getProofOfOwnershipStatus() == ProofOfOwnershipUserStatus.Expired
                ? Observable.error(new ProofOfOwnershipExpiredException())
                : repository
                    .getFeed(
                        deviceNumber,
                        dateFrom,
                        dateTill,
                        getExpectedTypes(),
                        categories
                    ).map((DeviceFeed feed) -> feed.getItems()));
    }

    /**
     * After an error, emits UserVehicle.NULL and then completes, so no later vehicle changes are
     * delivered.
     */
    public Observable<UserVehicle> getUserVehicle() {
        return userStore
            .getSelectedVehicleState()
            .onErrorReturn(e -> UserVehicle.NULL);
    }

    /**
     * Emits at once on subscription, because both subjects are seeded in the constructor, then
     * again whenever either filter changes.
     */
    public Observable<Boolean> isFilterChanged() {
        return Observable
            .combineLatest(filterSubject, filterEditSubject, (filterOld, filterNew) -> !filterOld.equals(filterNew));
    }

    public Observable<Boolean> isFilterEmpty() {
        return filterEditSubject.map(HistoryFilter::isFilterEmpty);
    }

    /**
     * Arrays.equals treats two null arrays as equal and compares element by element, so setting
     * the same content again emits nothing.
     */
    public void setFilterCategories(Category[] categories) {
        HistoryFilter oldHistoryFilter = filterEditSubject.getValue();
        Category[] oldCategories = oldHistoryFilter.getCategories();
        if (!Arrays.equals(categories, oldCategories)) {
            oldHistoryFilter.setCategories(categories);
            filterEditSubject.onNext(new HistoryFilter(oldHistoryFilter));
        }
    }

    /**
     * For example, setFilterPeriod(null, null) on a draft with no dates emits nothing.
     */
    public void setFilterPeriod(LocalDate dateFrom, LocalDate dateTill) {
        HistoryFilter oldHistoryFilter = filterEditSubject.getValue();
        if (!oldHistoryFilter.isPeriodEquals(dateFrom, dateTill)) {
            oldHistoryFilter.setDateFrom(dateFrom);
            oldHistoryFilter.setDateTill(dateTill);
            filterEditSubject.onNext(new HistoryFilter(oldHistoryFilter));
        }
    }

    public void setType(int type) {
        HistoryFilter oldHistoryFilter = filterEditSubject.getValue();
        if (type != oldHistoryFilter.getType()) {
            oldHistoryFilter.setType(type);
            filterEditSubject.onNext(new HistoryFilter(oldHistoryFilter));
        }
    }
}
