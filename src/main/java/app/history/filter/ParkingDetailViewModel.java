/*
 * Detail view model for a parking event: it shows a single pin at the parking coordinate and a
 * reverse-geocoded address as the first address. The marker is placed 300 ms after the map reports
 * ready. Once the pin exists, a click on the first address recentres on it.
 */
package app.history.filter;

import android.os.Handler;

import app.resources.ResourceIds;
import devicestate.ui.DeviceFeedFormatter;
import app.telematics.feed.FeedDataSource;
import app.ui.geo.Geocoder;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.map.Marker;
import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeedItem;
import com.ralvadex.dm.lib.features.rcc.models.ParkingItem;
import com.ralvadex.dm.lib.features.telematics.models.AddressContainer;

/**
 * ViewModel for parking item details.
 */
public class ParkingDetailViewModel extends DeviceDetailViewModel {

    /**
     * Set only when the marker is drawn; while it is still null, onFirstAddressClick does nothing.
     */
    private LatLng parkingLocation;

    public ParkingDetailViewModel(BaseActivity activity, DeviceFeedItem device, FeedDataSource mapLoader, Geocoder geocoder, UiMessenger viewHelper) {
        super(activity, device, mapLoader, geocoder, viewHelper);
    }

    private void loadDeviceFeed() {

        parkingLocation = ((ParkingItem)device).getCoordinate();

        // Show vehicle parked marker
        mapView.addMarker(new Marker.MarkerBuilder<>(map.getMarkerDelegate())
                .setPosition(parkingLocation)
                .setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), DeviceFeedFormatter.PIN_PARKING_ICON))
                .build());
        // onFirstAddressClick uses the same zoom level 15, so clicking the address returns to this
        // initial view.
        mapView.animateCenterZoom(parkingLocation, 15);
    }

    @Override
    public void onFirstAddressClick() {
        if (parkingLocation == null) {
            return;
        }

        mapView.animateCenterZoom(parkingLocation, 15);

        // Notifies eventSubject subscribers that the map was recentred; the emitted value is a
        // bare object with no data.
        eventSubject.onNext(new Object());
    }

    @Override
    protected void onContentLoaded() {
        registerDisposable(geocoder.address(((ParkingItem) device).getCoordinate())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showAddress, (throwable) -> {
                    // Any geocoder failure shows the localized unknown-location text instead of
                    // leaving the address empty.
                    showAddress(getContext().getString(ResourceIds.location_unknown));
                }));
    }

    @Override
    public void onMapInitialized() {
        super.onMapInitialized();
        // The no-argument Handler posts to the calling thread's looper. The 300 ms delay runs the
        // marker and camera move after super.onMapInitialized has finished.
        new Handler().postDelayed(this::loadDeviceFeed, 300);
    }

    private void showAddress(String address) {
        setAddress(new AddressContainer(address));
    }
}
