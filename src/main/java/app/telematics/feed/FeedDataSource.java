/*
 * Declares the feed data operations for a telematics device: loading feed items over a date range,
 * item images and their URLs, route paths, deleting events and changing their category, and
 * reading and saving the history filter. FeedDataSourceImpl implements it with RccApi calls and
 * stored preferences; network work returns reactive types, while the filter is read and written as
 * plain values.
 */
package app.telematics.feed;

import android.graphics.Bitmap;

import com.ralvadex.dm.lib.features.rcc.models.Category;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeed;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeedItem;
import com.ralvadex.dm.lib.features.rcc.models.RoutePath;
import com.ralvadex.dm.lib.features.telematics.models.HistoryFilter;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface FeedDataSource {

    Observable<DeviceFeed> getFeed(String deviceNumber, org.threeten.bp.LocalDate startDate, org.threeten.bp.LocalDate endDate, List<DeviceFeedItem.Type> type, Category[] categories);

    Single<Bitmap> getFeedItemImage(String itemId);

    String getImageUrl(String itemId);

    Observable<RoutePath> getRoutePath(String routeId);

    Completable deleteEvent(String deviceId, String eventId);

    HistoryFilter getHistoryFilter();

    void setHistoryFilter(HistoryFilter historyFilter);

    Completable updateEventCategory(String deviceId, String eventId, Category category);
    Single<List<DeviceFeedItem>> getDeviceEvents(String deviceId);
}
