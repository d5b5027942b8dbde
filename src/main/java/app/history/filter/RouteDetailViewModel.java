/*
 * Detail view model for a driven route. It fills the header with distance, score and a rank
 * colour, fetches the recorded path and draws it as a line with start and end markers, and
 * reverse-geocodes both ends for the two address rows. populate starts the path fetch, and
 * showDeviceFeed sets routeStart and routeEnd, which the address clicks need before they do
 * anything. The end marker shows a rotated car when the route is current, otherwise a finish pin.
 */
package app.history.filter;

import app.resources.ResourceIds;
import devicestate.ui.AuthAwareHandler;
import devicestate.ui.DeviceFeedFormatter;
import app.telematics.feed.FeedDataSource;
import app.scorechart.ScoreHelper;
import app.ui.geo.Geocoder;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.text.util.ViewUtils;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.map.Anchor;
import com.ralvadex.dm.lib.commons.map.RotationAlignment;
import com.ralvadex.dm.lib.commons.map.Marker;
import com.ralvadex.dm.lib.commons.map.Polyline;
import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeedItem;
import com.ralvadex.dm.lib.features.rcc.models.Rank;
import com.ralvadex.dm.lib.features.rcc.models.RouteItem;
import com.ralvadex.dm.lib.features.rcc.models.RoutePath;
import com.ralvadex.dm.lib.features.telematics.models.AddressContainer;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * ViewModel for Route details.
 */
public class RouteDetailViewModel extends DeviceDetailViewModel {

    private LatLng routeStart;
    private LatLng routeEnd;

    /**
     * Used only in onResume, to open the route screen for this item.
     */
    private ScreenPresenter navigator;

    public RouteDetailViewModel(BaseActivity activity, DeviceFeedItem device, FeedDataSource mapLoader,
                                Geocoder geocoder, UiMessenger viewHelper, ScreenPresenter navigator) {
        super(activity, device, mapLoader, geocoder, viewHelper);
        this.navigator = navigator;
    }

    /**
     * The path arrives asynchronously on the main thread. Only onNext is overridden, so errors go
     * to AuthAwareHandler's default handling.
     */
    private void loadDeviceFeed() {

        Observable<RoutePath> loadDeviceFeed = mapLoader.getRoutePath(device.getRefId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        AuthAwareHandler<RoutePath> observer = new AuthAwareHandler<RoutePath>(getBaseActivity()) {
            @Override
            public void onNext(RoutePath value) {
                showDeviceFeed(value.getPath());
            }
        };

        loadDeviceFeed.subscribeWith(observer);
        registerDisposable((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * Both address clicks zoom to level 15 and notify eventSubject. Each click is ignored until a
     * path of at least two points has been drawn.
     */
    @Override
    public void onSecondAddressClick() {
        if (routeEnd == null) {
            return;
        }

        mapView.animateCenterZoom(routeEnd, 15);

        eventSubject.onNext(new Object());
    }

    @Override
    public void onFirstAddressClick() {
        if (routeStart == null) {
            return;
        }

        mapView.animateCenterZoom(routeStart, 15);

        eventSubject.onNext(new Object());
    }

    @Override
    protected void onContentLoaded() {
        // Both ends are geocoded together. If either lookup fails, the zip fails and both rows
        // show the unknown-location text, even if one address was found.
        registerDisposable(Single.zip(
                geocoder.address(((RouteItem) device).getStart().getLatLng()),
                geocoder.address(((RouteItem)device).getFinish().getLatLng()),
                AddressContainer::new)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::setAddress, (throwable) -> {
                    String addressUknown = getContext().getString(ResourceIds.location_unknown);
                    setAddress(new AddressContainer(addressUknown, addressUknown));
                }));
    }

    @Override
    protected boolean hasLocation() {
        return true;
    }

    @Override
    protected void populate() {
        isLoading.set(true);

        super.populate();

        RouteItem routeItem = (RouteItem) device;
        // A missing rank falls back to Rank.UNKNOWN, so getRankColor always receives a value.
        Rank rank = routeItem.getRank() != null ? routeItem.getRank() : Rank.UNKNOWN;

        // The header fields are used as they are named in the base class: subtitle gets the
        // formatted distance, distance gets the score rounded to a whole number, and duration gets
        // the rank colour.
        subtitle.set(viewHelper.formatDistance(((RouteItem) device).getDistance()));
        distance.set(ScoreHelper.toWholeNumber((float) ((RouteItem) device).getScore()).floatValue());
        duration.set(ScoreHelper.getRankColor(rank));

        loadDeviceFeed();
    }

    @Override
    public void onResume() {
        // Every resume navigates to the route screen for this item's refId.
        navigator.navigateToScreen(ServiceLocator.vehicleDataFeature.routeScreen(device.getRefId()));
    }

    private void showDeviceFeed(List<LatLng> pointsArray) {
        // Markers are cleared before the size check, so a path with fewer than two points leaves
        // the map without markers.
        mapView.clearMarkers();

        // A line needs two points. With zero or one point, nothing is drawn and routeStart and
        // routeEnd keep their previous values.
        if (pointsArray == null || pointsArray.size() <= 1) {
            return;
        }

        mapView.addPolyline(new Polyline.PolylineBuilder()
                        .addPoints(pointsArray)
                        .setColor(androidx.core.content.ContextCompat.getColor(getContext(), android.R.color.black))
                        .setWidth(4.0f)
                        .build()
        );

        // For a path [A, B, C], routeStart is A and routeEnd is C; the middle points only shape
        // the line.
        routeStart = pointsArray.get(0);
        routeEnd = pointsArray.get(pointsArray.size() - 1);

        mapView.addMarker(new Marker.MarkerBuilder<>(map.getMarkerDelegate())
                .setPosition(routeStart)
                .setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), DeviceFeedFormatter.MY_LOCATION_ICON))
                .setAnchor(Anchor.CENTER)
                .build());

        // A raw builder type is used here because the branch below chooses the icon, anchor and
        // rotation before build.
        Marker.MarkerBuilder builder = new Marker.MarkerBuilder<>(map.getMarkerDelegate())
                .setPosition(routeEnd);

        // A current route ends at the vehicle's present position. Its end therefore shows the car
        // icon, centred and rotated by the finish heading, with the rotation measured relative to
        // the map.
        if (((RouteItem)device).isCurrent()) {
            builder.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), DeviceFeedFormatter.CAR_ON_MAP_ICON))
                    .setAnchor(Anchor.CENTER)
                    .setRotation((float) ((RouteItem)device).getFinish().getHeading())
                    .setRotationAlignment(RotationAlignment.MAP);
        } else {
            builder.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), DeviceFeedFormatter.PIN_FINISH_ICON));
        }

        mapView.addMarker(builder.build());

        // Center screen to visible feed
        mapView.setCenterList(pointsArray, ViewUtils.dpToPx(56.0f));
    }
}
