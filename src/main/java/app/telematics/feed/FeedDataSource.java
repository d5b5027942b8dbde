package app.telematics.feed;

import android.graphics.Bitmap;

import com.ralvadex.dm.lib.features.rcc.models.Category;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeed;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeedItem;
import com.ralvadex.dm.lib.features.rcc.models.RoutePath;
import com.ralvadex.dm.lib.features.telematics.models.HistoryFilter;

import e.a.b_2;
import e.a.m_2;
import e.a.t;

import java.util.List;

/**
 * Telematics feed access for the selected device: events, item images, route paths and the stored
 * history filter.
 */
public interface FeedDataSource {

    /**
     * A null endDate makes the feed cover only the start day; the dates are widened to whole UTC
     * days.
     */
    m_2<DeviceFeed> getFeed(String deviceNumber, org.threeten.bp.e_2 startDate, org.threeten.bp.e_2 endDate, List<DeviceFeedItem.Type> type, Category[] categories);

    t<Bitmap> getFeedItemImage(String itemId);

    String getImageUrl(String itemId);

    m_2<RoutePath> getRoutePath(String routeId);

    b_2 deleteEvent(String deviceId, String eventId);

    HistoryFilter getHistoryFilter();

    void setHistoryFilter(HistoryFilter historyFilter);

    b_2 updateEventCategory(String deviceId, String eventId, Category category);
    /**
     * Looks up events through the first of the user's vehicles that has a device number.
     */
    t<List<DeviceFeedItem>> getDeviceEvents(String deviceId);
}
