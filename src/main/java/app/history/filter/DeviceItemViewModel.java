/*
 * Loads one device feed item for a detail screen and exposes it as streams, while dataState moves
 * through LOADING, CONTENT or ERROR. init and retry read the screen arguments: a serialized item
 * under payload is published directly, otherwise deviceNumber and refId drive a network fetch.
 * Publishing pushes a title, a subtitle and the item, and later category changes re-emit the same
 * item. Title and subtitle use PublishSubject, so a view must subscribe before init to receive
 * them, while the item stream replays its latest value.
 */
package app.history.filter;

import android.os.Bundle;

import devicestate.ui.AuthAwareHandler;
import devicestate.ui.DeviceFeedFormatter;
import app.ui.base2.BaseViewModel;
import app.text.util.AppUtils;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.rcc.models.Category;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeedItem;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

/**
 * View model used for managing feed item details.
 */
public class DeviceItemViewModel extends BaseViewModel {

    private final RccApi feedApi;
    private final UserStore userStore;

    private androidx.databinding.ObservableField<String> titleField = new androidx.databinding.ObservableField<>("");
    private PublishSubject<String> titleSubject = PublishSubject.create();
    private PublishSubject<String> subtitleSubject = PublishSubject.create();
    /**
     * A BehaviorSubject, so changeCategory and deleteItem can read the current item with getValue
     * and late subscribers still receive it.
     */
    private io.reactivex.subjects.BehaviorSubject<DeviceFeedItem> itemSubject = io.reactivex.subjects.BehaviorSubject.create();

    private Bundle args;

    public DeviceItemViewModel(BaseActivity activity, Bundle extras,
                               RccApi feedApi, UserStore userStore) {
        super(activity);

        this.feedApi = feedApi;
        this.userStore = userStore;
        this.args = extras;
    }

    /**
     * A null item, such as a payload entry holding null, ends in ERROR without emitting anything.
     * Otherwise the state becomes CONTENT before the streams fire.
     */
    private void publishItem(DeviceFeedItem item) {
        if (item != null) {
            dataState.setState(DataState.CONTENT);

            titleSubject.onNext(DeviceFeedFormatter.getItemTypeLabel(getContext(), item));
            subtitleSubject.onNext(DeviceFeedFormatter.formatPeriod(getContext(), item.getTimestamp(), item.getDuration()).getSubtitle());

            itemSubject.onNext(item);
        } else {
            dataState.setState(DataState.ERROR);
        }
    }

    private void loadItem() {

        // LOADING is set on every attempt and then replaced by ERROR or CONTENT. Only the network
        // path leaves it in LOADING until a response arrives.
        dataState.setState(DataState.LOADING);

        if (args == null) {
            dataState.setState(DataState.ERROR);
            return;
        }

        // payload takes precedence: if it is present, the id keys are ignored.
        if (this.args.containsKey("payload")) {

            DeviceFeedItem item = (DeviceFeedItem)this.args.getSerializable("payload");
            publishItem(item);

        } else if (this.args.containsKey("deviceNumber") && this.args.containsKey("refId")) {

            String deviceNumber = this.args.getString("deviceNumber");
            String refId = this.args.getString("refId");

            loadItemById(deviceNumber, refId);

        } else {
            dataState.setState(DataState.ERROR);
        }
    }

    public void changeCategory() {

        DeviceFeedItem item = itemSubject.getValue();
        // Precondition: an item has been published, because getValue is used directly. Only items
        // that allow it are toggled; Business becomes Private and any other category becomes
        // Business.
        if (item.isCanSetCategory()) {

            Category changeTo = item.getCategory() == Category.Business ? Category.Private : Category.Business;

            registerDisposable(feedApi.updateDeviceCategory(userStore.getSelectedDeviceNumber(), item.getRefId(), changeTo)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // The local item changes only after the server confirms, and is then
                        // re-emitted so views refresh. A failure is only logged, and the item
                        // keeps its old category.
                        item.setCategory(changeTo);
                        itemSubject.onNext(item);
                    }, timber.log.Timber::d));
        }
    }

    /**
     * On success the hosting activity is closed; on failure the error is logged and the screen
     * stays open.
     */
    public void deleteItem() {
        DeviceFeedItem item = itemSubject.getValue();
        if (item != null) {
            registerDisposable(feedApi.deleteEvent(userStore.getSelectedDeviceNumber(), item.getRefId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        getBaseActivity().finish();
                    }, timber.log.Timber::d));
        }
    }

    public Observable<DeviceFeedItem> getItemStream() {
        return itemSubject;
    }

    public void init() {
        loadItem();
    }

    public Observable<String> getSubtitleStream() {
        return subtitleSubject;
    }

    public Observable<String> getTitleStream() {
        return titleSubject;
    }

    public boolean hasPremiumAccess() {
        return userStore.isSessionExpired() || userStore.isRccAvailable();
    }

    public void retry() {
        loadItem();
    }

    private void loadItemById(String deviceNumber, String refId) {

        // Ids that AppUtils.isEmpty rejects go straight to ERROR without a request.
        if (AppUtils.isEmpty(deviceNumber) || AppUtils.isEmpty(refId)) {
            dataState.setState(DataState.ERROR);
            return;
        }

        Observable<DeviceFeedItem> deviceFeedItem = feedApi.deviceFeedItem(deviceNumber, refId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        AuthAwareHandler<DeviceFeedItem> observer = new AuthAwareHandler<DeviceFeedItem>(getBaseActivity()) {
            @Override
            public void onNext(DeviceFeedItem value) {
                publishItem(value);
            }

            @Override
            public void onError(Throwable e) {
                // The base handler's own error handling runs first, and then the screen state
                // becomes ERROR.
                super.onError(e);
                dataState.setState(DataState.ERROR);
            }
        };

        deviceFeedItem.subscribeWith(observer);
        registerDisposable((io.reactivex.disposables.Disposable) observer);
    }
}
