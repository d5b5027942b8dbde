/*
 * Builds a shareable summary of a device feed item, made of a map image plus text, and hands it to
 * AppUtils.shareImage. shareItem picks its lookups by the item's concrete type and zips the
 * reverse-geocoded addresses with the item image into a ShareData. On success, buildShareText
 * passes the item to a per-type builder that fills localized templates. The addresses in ShareData
 * are positional: one for a parking item, and start then finish for a route or towing item. The
 * builders read them in that order.
 */
package app.history.filter;

import android.content.Context;
import android.graphics.Bitmap;

import app.resources.ResourceIds;
import app.telematics.feed.FeedDataSource;
import app.scorechart.ScoreHelper;
import app.ui.base2.BaseViewModel;
import app.ui.geo.Geocoder;
import app.session.rx.ErrorReportingSuccessObserver;
import app.text.util.AppUtils;
import app.text.util.DateTimeFormats;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeedItem;
import com.ralvadex.dm.lib.features.rcc.models.ParkingItem;
import com.ralvadex.dm.lib.features.rcc.models.RouteItem;
import com.ralvadex.dm.lib.features.rcc.models.TowingItem;
import com.ralvadex.dm.lib.features.telematics.ui.BaseModelAdapter;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

import org.threeten.bp.LocalDate;

/**
 * Base view model for device feed items; builds and shares item summaries.
 */
public class BaseDeviceViewModel extends BaseViewModel {

    /**
     * Supplies the item image that shareItem zips together with the addresses.
     */
    protected FeedDataSource mapLoader;
    /**
     * Turns coordinates into the address strings that end up in the share text.
     */
    protected Geocoder geocoder;
    /**
     * Formats the route distance for the route share text.
     */
    protected UiMessenger viewHelper;

    BaseDeviceViewModel(BaseActivity activity, FeedDataSource mapLoader, Geocoder geocoder, UiMessenger viewHelper) {
        super(activity);

        this.mapLoader = mapLoader;
        this.geocoder = geocoder;
        this.viewHelper = viewHelper;
    }

    /**
     * The result arrives asynchronously, and nothing is shared until every zipped lookup has
     * succeeded. If any address lookup or the image fails, zip fails as a whole and the observer's
     * error path runs instead of onSuccess.
     */
    public void shareItem(DeviceFeedItem item) {

        Single<ShareData> task;

        Single<Bitmap> getFeedItemImage = mapLoader.getFeedItemImage(item.getRefId());
        // Fallback for an item of none of the three handled types: it has no bitmap and two empty
        // texts, and buildShareText returns an empty string for such an item.
        Single<ShareData> defaultTask = Single.just(new ShareData(null, "", ""));
        task = defaultTask;

        if (item instanceof ParkingItem) {
            // A parking item needs one address, so ShareData.texts has length 1 and
            // buildParkingText reads only texts[0].
            task = Single.zip(geocoder.address(((ParkingItem)item).getCoordinate()),
                    getFeedItemImage,
                    (address, bitmap) -> new ShareData(bitmap, address));
        } else if (item instanceof RouteItem) {
            // Route and towing items yield two addresses, start first and then finish; the
            // argument order of the zip function fixes that order in texts.
            task = Single.zip(geocoder.address(((RouteItem)item).getStart().getLatLng()),
                    geocoder.address(((RouteItem)item).getFinish().getLatLng()),
                    getFeedItemImage,
                    (startAddress, finishAddress, bitmap) -> new ShareData(bitmap, startAddress, finishAddress));
        } else if (item instanceof TowingItem) {
            // Towing start and finish are plain coordinates, whereas a route's are read through
            // getLatLng().
            task = Single.zip(geocoder.address(((TowingItem) item).getStart()),
                    geocoder.address(((TowingItem) item).getFinish()),
                    getFeedItemImage,
                    (startAddress, finishAddress, bitmap) -> new ShareData(bitmap, startAddress, finishAddress));
        }

        // The result is delivered on the Android main thread, so onSuccess reads resources and
        // calls shareImage there.
        task = task.observeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        ErrorReportingSuccessObserver<ShareData> observer = new ErrorReportingSuccessObserver<ShareData>(getBaseActivity()) {
            @Override
            public void onSuccess(ShareData shareData) {
                Context context = getContext();
                // The text is built only now, after the lookups, because the builders need the
                // resolved addresses from shareData.getTexts().
                AppUtils.shareImage(context, shareData.getBitmap(), buildShareText(getContext(), item, shareData.getTexts()));
            }
        };

        task.subscribeWith(observer);
        // The observer goes to registerDisposable so its subscription is tracked with the view
        // model's other disposables. The cast relies on ErrorReportingSuccessObserver being a
        // Disposable.
        registerDisposable((Disposable) observer);
    }

    /**
     * Builds two paragraphs separated by a blank line. The first fills the template with map links
     * for start and finish and the medium-formatted date. The second holds the duration and the
     * two addresses, texts[0] as start and texts[1] as finish, so texts must hold at least two
     * entries.
     */
    private String buildTowingText(Context context, DeviceFeedItem item, String... texts) {

        TowingItem towingItem = ((TowingItem) item);
        LatLng startLocation = towingItem.getStart();
        LatLng endLocation = towingItem.getFinish();

        String body = String.format(Locale.getDefault(), context.getString(ResourceIds.share_body_towing),
                AppUtils.buildMapsUrl(startLocation.latitude, startLocation.longitude),
                AppUtils.buildMapsUrl(endLocation.latitude, endLocation.longitude),
                formatTimestamp(item.getTimestamp().toLocalDate())) + "\n\n";

        body += String.format(Locale.getDefault(), context.getString(ResourceIds.share_body_towing_characteristics),
                BaseModelAdapter.formatDuration(getContext(), item.getDuration()),
                texts[0],
                texts[1]);

        return body;
    }

    /**
     * Route and towing items take two texts and parking items take one, matching how shareItem
     * builds ShareData for each type. Any other type produces an empty string.
     */
    private String buildShareText(Context context, DeviceFeedItem item, String... texts) {

        if (item instanceof RouteItem) {
            return buildRouteText(context, item, texts[0], texts[1]);
        } else if (item instanceof TowingItem) {
            return buildTowingText(context, item, texts[0], texts[1]);
        } else if (item instanceof ParkingItem) {
            return buildParkingText(context, item, texts[0]);
        }

        return "";
    }

    /**
     * Same two-paragraph shape as the towing text. The second template is filled with the
     * distance, the score rounded to a whole number, the duration, and then the start and finish
     * addresses, in that order.
     */
    private String buildRouteText(Context context, DeviceFeedItem item, String... texts) {

        RouteItem routeItem = ((RouteItem) item);
        LatLng startLocation = routeItem.getStart().getLatLng();
        LatLng endLocation = routeItem.getFinish().getLatLng();

        String body = String.format(Locale.getDefault(), context.getString(ResourceIds.share_body_route),
                AppUtils.buildMapsUrl(startLocation.latitude, startLocation.longitude),
                AppUtils.buildMapsUrl(endLocation.latitude, endLocation.longitude),
                formatTimestamp(item.getTimestamp().toLocalDate())) + "\n\n";

        body += String.format(Locale.getDefault(), context.getString(ResourceIds.share_body_route_characteristics),
                viewHelper.formatDistance(routeItem.getDistance()),
                ScoreHelper.toWholeNumber((float) routeItem.getScore()).toString(),
                BaseModelAdapter.formatDuration(getContext(), item.getDuration()),
                texts[0], texts[1]);

        return body;
    }

    /**
     * Date-only formatting for the share body; a null date gives null rather than an exception.
     */
    private static String formatTimestamp(LocalDate timestamp) {
        return timestamp != null ? DateTimeFormats.formatMedium(timestamp) : null;
    }

    /**
     * The parking text puts the raw latitude and longitude in front of a map link to the same
     * point. It then adds the duration and the single resolved address from texts[0].
     */
    private String buildParkingText(Context context, DeviceFeedItem item, String... texts) {

        ParkingItem parkingItem = ((ParkingItem) item);
        LatLng coordinate = parkingItem.getCoordinate();

        String body = String.format(Locale.getDefault(), context.getString(ResourceIds.share_body_parking),
                coordinate.latitude, coordinate.longitude,
                AppUtils.buildMapsUrl(coordinate.latitude, coordinate.longitude)) + "\n\n";

        body += String.format(Locale.getDefault(), context.getString(ResourceIds.share_body_parking_characteristics),
                BaseModelAdapter.formatDuration(getContext(), item.getDuration()), texts[0]);

        return body;
    }

    /**
     * Positional result of the lookups in shareItem: texts keeps the order in which the addresses
     * were zipped, and bitmap is null for the fallback.
     */
    private class ShareData {

        Bitmap bitmap;

        String[] texts;

        ShareData(Bitmap bitmap, String... text) {
            this.bitmap = bitmap;
            this.texts = text;
        }

        public String[] getTexts() {
            return texts;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

}
