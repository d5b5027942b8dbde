/*
 * Detail view model for a towing event. It fetches the recorded path, draws it as a black line
 * with a start marker and a towing pin at the end, and reverse-geocodes both ends for the two
 * address rows. populate triggers the path fetch, and the start and end points set while drawing
 * are what the address clicks later zoom to. Unlike on the route screen, start and finish are
 * plain coordinates and existing markers are not cleared before drawing.
 */
package app.history.filter;

import app.resources.ResourceIds;
import devicestate.ui.AuthAwareHandler;
import devicestate.ui.DeviceFeedFormatter;
import app.telematics.feed.FeedDataSource;
import app.ui.geo.Geocoder;
import app.text.util.ViewUtils;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.map.Anchor;
import com.ralvadex.dm.lib.commons.map.Marker;
import com.ralvadex.dm.lib.commons.map.Polyline;
import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeedItem;
import com.ralvadex.dm.lib.features.rcc.models.RoutePath;
import com.ralvadex.dm.lib.features.rcc.models.TowingItem;
import com.ralvadex.dm.lib.features.telematics.models.AddressContainer;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * ViewModel for towing details.
 */
public class TowingDetailViewModel extends DeviceDetailViewModel {

    /**
     * Both stay null until a path with at least two points has been drawn.
     */
    private LatLng towingStart;
    private LatLng towingEnd;

    public TowingDetailViewModel(BaseActivity activity, DeviceFeedItem device, FeedDataSource mapLoader, Geocoder geocoder, UiMessenger viewHelper) {
        super(activity, device, mapLoader, geocoder, viewHelper);
    }

    /**
     * Path errors go to AuthAwareHandler's default handling, since only onNext is overridden.
     */
    private void loadDeviceFeed() {
        Observable<RoutePath> loadDeviceFeed = mapLoader.getRoutePath(device.getRefId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        AuthAwareHandler<RoutePath> observer = new AuthAwareHandler<RoutePath>(getBaseActivity()) {
            @Override
            public void onNext(RoutePath routePath) {
                showDeviceFeed(routePath.getPath());
            }
        };

        loadDeviceFeed.subscribeWith(observer);
        registerDisposable((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * Ignored until a path has been drawn; otherwise it zooms to the towing end at level 15 and
     * notifies eventSubject.
     */
    @Override
    public void onSecondAddressClick() {
        if (towingEnd == null) {
            return;
        }

        mapView.animateCenterZoom(towingEnd, 15);

        eventSubject.onNext(new Object());
    }

    @Override
    public void onFirstAddressClick() {
        if (towingStart == null) {
            return;
        }

        mapView.animateCenterZoom(towingStart, 15);

        eventSubject.onNext(new Object());
    }

    @Override
    protected void onContentLoaded() {
        // If either lookup fails, the whole zip fails and both address rows show the localized
        // unknown-location text.
        registerDisposable(Single.zip(
                geocoder.address(((TowingItem) device).getStart()),
                geocoder.address(((TowingItem) device).getFinish()),
                AddressContainer::new)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::setAddress, (throwable) -> {
                    String addressUknown = getContext().getString(ResourceIds.location_unknown);
                    setAddress(new AddressContainer(addressUknown, addressUknown));
                }));
    }

    @Override
    protected void populate() {
        // The base populate runs first, and then the path request starts.
        super.populate();
        loadDeviceFeed();
    }

    @Override
    protected boolean hasLocation() {
        return true;
    }

    //region Helper private methods
    private void showDeviceFeed(List<LatLng> pointsArray) {

        // With fewer than two points nothing is drawn, so towingStart and towingEnd keep their
        // previous values.
        if (pointsArray != null && pointsArray.size() > 1) {

            mapView.addPolyline(new Polyline.PolylineBuilder()
                            .addPoints(pointsArray)
                            .setColor(androidx.core.content.ContextCompat.getColor(getContext(), android.R.color.black))
                            .setWidth(4.0f)
                            .build()
            );

            // For a path [A, B, C], the start marker goes on A and the towing pin on C.
            towingStart = pointsArray.get(0);
            towingEnd = pointsArray.get(pointsArray.size() - 1);

            mapView.addMarker(new Marker.MarkerBuilder<>(map.getMarkerDelegate())
                    .setPosition(towingStart)
                    .setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), DeviceFeedFormatter.MY_LOCATION_ICON))
                    .setAnchor(Anchor.CENTER)
                    .build());

            mapView.addMarker(new Marker.MarkerBuilder<>(map.getMarkerDelegate())
                    .setPosition(towingEnd)
                    .setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), DeviceFeedFormatter.PIN_TOWING_ICON))
                    .build());

            // Center screen to visible feed
            mapView.setCenterList(pointsArray, ViewUtils.dpToPx(56.0f));
        }
    }
    //endregion
}
