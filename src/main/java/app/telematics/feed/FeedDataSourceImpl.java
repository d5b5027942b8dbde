/*
 * Serves device feed data by forwarding calls to RccApi, mostly keyed by the device number that
 * UserStore reports as selected, and keeps the history filter and the chosen feed image size in
 * AppPreferences. Image, delete and category calls are set to subscribe on the IO scheduler, while
 * the feed and route path streams are returned as RccApi gives them. Image URLs combine the app
 * endpoint with a screen-matched size that getImageSize computes once and then reads back from
 * preferences.
 */
package app.telematics.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import app.core.MainApplication;
import app.core2.AppPreferences;
import devicestate.ui.DeviceFeedFormatter;
import app.di.ModuleMarker;
import app.resources.AttrIds;
import app.text.util.AppUtils;

import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.rcc.models.Category;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeed;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeedItem;
import com.ralvadex.dm.lib.features.rcc.models.RoutePath;
import com.ralvadex.dm.lib.features.telematics.models.HistoryFilter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class FeedDataSourceImpl implements FeedDataSource{

    private Context context;
    private RccApi api;
    private UserStore userStore;

    public FeedDataSourceImpl(RccApi api, UserStore userStore, @ModuleMarker Context context) {
        this.api = api;
        this.userStore = userStore;
        this.context = context;
    }

    @Override
    public Observable<DeviceFeed> getFeed(String deviceNumber, org.threeten.bp.LocalDate startDate, org.threeten.bp.LocalDate endDate, List<DeviceFeedItem.Type> type, Category[] categories) {
        // The selected device is always the first API argument, and deviceNumber is passed second.
        final String selectedDevice = userStore.getSelectedDeviceNumber();
        // A null endDate collapses the range to the single startDate day, from its UTC start of
        // day to its UTC end of day.
        final org.threeten.bp.LocalDate effectiveEndDate = endDate == null ? startDate : endDate;
        return api.deviceFeed(selectedDevice,
                deviceNumber,
                null,
                20,
                DeviceFeedFormatter.startOfDayUtc(startDate),
                DeviceFeedFormatter.endOfDayUtc(effectiveEndDate),
                type, categories);
    }

    @Override
    public Single<Bitmap> getFeedItemImage(String itemId) {
        // Requests a fixed 1080 by 675 image, unlike getImageUrl, which uses the screen-matched
        // size; subscribeOn places the request on the IO scheduler.
        return api.feedItemImage(userStore.getSelectedDeviceNumber(), itemId, 1080, 675)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // On an unsuccessful response, or when no bitmap is decoded, the stream fails.
                    if (response.isSuccessful()) {
                        final Bitmap bitmap = BitmapFactory.decodeStream(Objects.requireNonNull(response.body()).byteStream());
                        if (bitmap != null) {
                            return bitmap;
                        }
                    }
                    throw new IllegalStateException("Feed item image could not be loaded");
                });
    }

    @Override
    public Single<List<DeviceFeedItem>> getDeviceEvents(String deviceId) {
        // Takes the first vehicle, in list order, that has a device number and passes that number
        // as the first argument of the events call, rather than the selected device; a list with
        // no such vehicle fails the Single.
        return userStore.observeVehicles().flatMap(list -> {
            for (UserVehicle userVehicle : list) {
                if (userVehicle.getDeviceNumber() != null) {
                    return Single.just(userVehicle);
                }
            }
            return Single.error(new IllegalStateException("There are not connected vehicle"));
        }).flatMap((io.reactivex.functions.Function<UserVehicle, SingleSource<? extends List<DeviceFeedItem>>>) userVehicle -> api.deviceEvents(userVehicle.getDeviceNumber(), deviceId, null));
    }

    @Override
    public Observable<RoutePath> getRoutePath(String routeId) {
        return api.routePath(userStore.getSelectedDeviceNumber(), routeId);
    }


    @Override
    public io.reactivex.Completable deleteEvent(String deviceId, String eventId) {
        // Only the subscription is moved to the IO scheduler; the given deviceId is passed
        // straight through, not the selected device.
        return api.deleteEvent(deviceId, eventId).subscribeOn(Schedulers.io());
    }

    @Override
    public String getImageUrl(String itemId) {
        // Locale.UK fixes how the numbers are formatted whatever the device locale; the result is
        // the endpoint followed by telematics/devices/{selected
        // device}/feed/{itemId}/image/{width}x{height}.
        final int[] imageSize = getImageSize(context);
        return String.format(Locale.UK, MainApplication.getApp().getEndPoint()+"telematics/devices/%s/feed/%s/image/%dx%d",
                userStore.getSelectedDeviceNumber(),
                itemId, imageSize[0], imageSize[1]);
    }

    @Override
    public HistoryFilter getHistoryFilter() {
        return AppPreferences.getHistoryFilter(context);
    }

    @Override
    public void setHistoryFilter(HistoryFilter historyFilter) {
        AppPreferences.setHistoryFilter(context, historyFilter);
    }

    @Override
    public io.reactivex.Completable updateEventCategory(String deviceId, String eventId, Category category) {
        return api.updateDeviceCategory(deviceId, eventId, category).subscribeOn(Schedulers.io());
    }

    // Picks the configured image size whose width is closest to the screen width and caches it.
    private int[] getImageSize(Context context) {
        // A stored width of -1 means no size has been picked yet; any other stored pair is
        // returned without reading resources or the screen.
        final int[] imgSize = AppPreferences.getCorrectFeedImageSize(context);
        if (imgSize[0] != -1) {
            return imgSize;
        }
        int[] feedImageWidth = context.getResources().getIntArray(AttrIds.feed_image_width);
        int[] feedImageHeight = context.getResources().getIntArray(AttrIds.feed_image_height);

        // Starts from the first configured pair, so the width and height arrays are expected to be
        // non-empty and paired by index.
        final int[] closestSize = new int[]{feedImageWidth[0], feedImageHeight[0]};
        final Point screenSize = AppUtils.getScreenSize(context);
        int closestDifference = Integer.MAX_VALUE;
        for (int i = 0; i < feedImageWidth.length; i++) {
            int difference = Math.abs(screenSize.x - feedImageWidth[i]);
            // Strict comparison keeps the earlier entry on ties; for a 1080 wide screen and widths
            // 720, 1080, 1440, the differences 360, 0, 360 select 1080 with its matching height.
            if (closestDifference > difference) {
                closestDifference = Math.abs(screenSize.x - feedImageWidth[i]);
                closestSize[0] = feedImageWidth[i];
                closestSize[1] = feedImageHeight[i];
            }
        }

        AppPreferences.setCorrectFeedImageSize(context, closestSize);
        return closestSize;
    }

}
