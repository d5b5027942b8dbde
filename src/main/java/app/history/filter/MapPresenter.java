/*
 * Backs a map screen that shows the selected vehicle and the user's own position as markers and
 * describes one of them in a bottom sheet. After setMap supplies the map and onMapInitialized
 * runs, one subscription polls the device location every 30 seconds, combines it with the user's
 * location and redraws both markers. While follow mode is on, each update refits the camera.
 * Tapping a marker selects the vehicle or the user by marker id, reverse-geocodes that position
 * into addressText and expands the sheet. The selected position drives routing in an external maps
 * app and the text of a shared snapshot.
 */
package app.history.filter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.core.MainApplication;
import app.analytics.AnalyticsTracker;
import app.ui.geo.Geocoder;
import app.image.ResourceImageLoader;
import app.permission.Permissions;
import app.permission.PermissionResult;
import app.location.AuthSession;
import app.text.util.AppUtils;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.map.Anchor;
import com.ralvadex.dm.lib.commons.map.BaseMapView;
import com.ralvadex.dm.lib.commons.map.CameraMoveReason;
import com.ralvadex.dm.lib.commons.map.Marker;
import com.ralvadex.dm.lib.commons.map.MapFactory;
import com.ralvadex.dm.lib.commons.map.listener.OnCameraMoveListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMapInitializedListener;
import com.ralvadex.dm.lib.commons.model.GenericLocation;
import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.rcc.models.DeviceLocation;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MapPresenter extends BaseViewModel implements OnMapInitializedListener {
    protected AnalyticsTracker analytics = MainApplication.getApp().getAnalytics();
    protected RccApi deviceService;
    protected BaseMapView mapView;
    protected MapFactory mapProvider;
    private AuthSession vehicleStore;
    private Geocoder addressRepository;
    private BottomSheetBehavior bottomSheet;
    private io.reactivex.disposables.Disposable locationSubscription;
    /**
     * Follow mode: while true, each location update refits the camera. Marker taps, map taps,
     * camera gestures and centerOnDeviceLocation clear it, and toMyLocation sets it again.
     */
    private boolean followDevice = true;
    /**
     * True when the vehicle marker is selected and false for the user's marker. It picks the
     * position used for routing and sharing.
     */
    public ObservableBoolean carLocationFlag = new ObservableBoolean();
    public ObservableField<String> addressText = new ObservableField<>("");
    private DeviceLocation deviceLocation;
    private LatLng userLatLng;
    private final UserStore userStore;
    /**
     * RxPermissions instance tied to the activity; it is passed to observeLocationWithPermission
     * for the location permission request.
     */
    private com.tbruyelle.rxpermissions2.RxPermissions progressDialog;
    private Bitmap parkingIcon;
    private Bitmap myLocationIcon;

    /**
     * Icons are decoded to bitmaps once here and reused on every redraw. mapView is not set yet,
     * so setMap must supply it before the sheet moves.
     */
    public MapPresenter(BaseActivity activity, RccApi deviceService, AuthSession vehicleStore,
                        Geocoder addressRepository, BottomSheetBehavior bottomSheet, UserStore userStore) {
        super(activity);
        this.deviceService = deviceService;
        this.vehicleStore = vehicleStore;
        this.addressRepository = addressRepository;
        this.bottomSheet = bottomSheet;
        this.userStore = userStore;
        progressDialog = new com.tbruyelle.rxpermissions2.RxPermissions(getBaseActivity());

        parkingIcon = ResourceImageLoader.toBitmap(ContextCompat.getDrawable(activity, DrawableIds.ic_pin_parking));
        myLocationIcon = ResourceImageLoader.toBitmap(ContextCompat.getDrawable(activity, DrawableIds.ic_pin_my_location));

        this.bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    collapseBottomSheet();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                if (slideOffset != Float.NaN) {
                    // Padding follows the sheet's slideOffset, which runs from -1 when hidden
                    // through 0 when collapsed to 1 when expanded. That gives 0 dp, 242 dp and 484
                    // dp of bottom padding, and an offset of 0.5 gives 363 dp.
                    mapView.setPadding(0, 0, 0, AppUtils.dpToPx(activity, (int) (242 * (slideOffset + 1))));
                }
            }
        });
    }

    private void showMarker(LatLng position) {
        // Id 0 marks the user's own position
        Marker.MarkerBuilder builder = new Marker.MarkerBuilder<>(mapProvider.getMarkerDelegate());
        builder.setId(0L);
        builder.setPosition(position);
        builder.setIcon(myLocationIcon);
        builder.setAnchor(Anchor.CENTER);
        mapView.addMarker(builder.build());
    }

    /**
     * Fills addressText on the main thread once the lookup returns; the sheet and shareSnapshot
     * read that text.
     */
    private void reverseGeocode(LatLng location) {
        registerDisposable(addressRepository
                .address(location)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> addressText.set(s)));
    }

    private void openExternalMaps(LatLng location) {
        if(location == null) {
            return;
        }

        // Locale.ENGLISH keeps a dot as the decimal separator, so %f writes 48.1 as 48.100000. The
        // label of the selected marker follows the coordinates.
        String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f (%s)",
                location.latitude, location.longitude,
                carLocationFlag.get() ? getBaseActivity().getString(ResourceIds.map_car_current_location)
                        : getBaseActivity().getString(ResourceIds.map_my_current_location));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Tries the Google Maps app first by class name. If it is missing, a plain view intent
        // lets any handler open the URL, and a toast appears only when no handler exists.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        try
        {
            getContext().startActivity(intent);
        }
        catch(ActivityNotFoundException ex)
        {
            try
            {
                Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                getContext().startActivity(unrestrictedIntent);
            }
            catch(ActivityNotFoundException innerEx)
            {
                Toast.makeText(getContext(), "Please install a maps application",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    private void focusOnLocation(LatLng location) {
        reverseGeocode(location);
        // 242 dp matches the padding onSlide gives the collapsed sheet, which keeps the zoomed
        // location clear of the sheet.
        mapView.setPadding(0, 0, 0, AppUtils.dpToPx(getContext(), 242));
        mapView.animateCenterZoom(location, 17);
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void fitCameraToMarkers() {
        // Fits whatever positions are known. Two positions are shown as bounds with 100 dp
        // padding, one is centered at zoom 17, and with none the camera stays unchanged.
        List<LatLng> points = new ArrayList<>();
        if (userLatLng != null) {
            points.add(userLatLng);
        }
        if (deviceLocation != null) {
            points.add(deviceLocation.getLatLng());
        }

        if (points.size() == 2) {
            mapView.animateCenterList(points, AppUtils.dpToPx(getContext(), 100));
        } else if (points.size() == 1) {
            mapView.animateCenterZoom(points.get(0), 17);
        }
    }

    private void shareLocation() {
        showProgress();

        // The snapshot arrives in a callback, so the progress dialog stays up until it returns.
        mapView.getMapInterface().getSnapshot(bitmap -> {
            hideProgress();
            if (bitmap != null) {
                shareSnapshot(
                        bitmap, carLocationFlag.get() ? deviceLocation.getLatLng() : userLatLng,
                        carLocationFlag.get());
            } else {
                timber.log.Timber.e("Null bitmap");
            }
        });
    }

    private void startLocationUpdates() {
        // Disposing the previous subscription keeps a single poll running when this method is
        // called again.
        if (locationSubscription != null && !locationSubscription.isDisposed()) {
            locationSubscription.dispose();
        }

        // Polls the device location every 30 seconds and pairs it with the user's own location
        locationSubscription = Observable
                .combineLatest(
                        Observable
                                .interval(0, 30, TimeUnit.SECONDS)
                                .flatMap(tick -> deviceService.deviceLocation(userStore.getSelectedDeviceNumber())
                                        .doOnError(throwable -> timber.log.Timber.e(throwable))
                                        .onErrorResumeNext(Observable.empty())),
                        vehicleStore.observeLocationWithPermission(progressDialog)
                                .doOnError(throwable -> timber.log.Timber.e(throwable))
                                .onErrorResumeNext(Observable.empty())
                                .startWith(GenericLocation.EMPTY),
                        LocationPair::new)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    // Markers are cleared and redrawn on every emission. startWith lets
                    // combineLatest emit once the first device location arrives, even before the
                    // user's location is known. Errors in either source are logged and turned into
                    // an empty stream, so a failed poll only skips that tick.
                    mapView.clearMarkers();

                    deviceLocation = pair.deviceLocation;
                    showDeviceMarker(deviceLocation);

                    // When there is no LatLng, the user marker is not redrawn, but userLatLng
                    // keeps its last value for camera fitting and sharing.
                    if (pair.location.getLatLng() != null) {
                        userLatLng = pair.location.getLatLng();
                        showMarker(userLatLng);
                    }

                    if (followDevice) {
                        fitCameraToMarkers();
                    }
                }, throwable -> timber.log.Timber.e(throwable));
        registerDisposable(locationSubscription);
    }

    public void createRoute() {
        analytics.logEvent(ResourceIds.RCC_Map_CreateRouteButtonPushed);
        // Routes to the vehicle when its marker is selected and to the user otherwise.
        // openExternalMaps ignores a null position.
        openExternalMaps(carLocationFlag.get() ? deviceLocation.getLatLng() : userLatLng);
    }

    public void onCloseClicked() {
        analytics.logEvent(ResourceIds.RCC_Map_CloseButtonPushed);
        this.getActivity().finish();
    }

    /**
     * Removes the map padding and hides the sheet; the state check avoids setting the hidden state
     * again.
     */
    public void collapseBottomSheet() {
        mapView.setPadding(0, 0, 0, 0);
        if (bottomSheet.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    public void hideProgress() {
        if (getBaseActivity() != null && getBaseActivity().getProgressDialog().isShowing()) {
            getBaseActivity().getProgressDialog().hide();
        }
    }

    public void showProgress() {
        if (getBaseActivity() != null && !getBaseActivity().getProgressDialog().isShowing()) {
            getBaseActivity().getProgressDialog().show();
        }
    }

    /**
     * Turns off follow mode so the next location update does not move the camera away from the
     * vehicle.
     */
    public void centerOnDeviceLocation() {
        if (deviceLocation != null) {
            followDevice = false;
            mapView.animateCenterZoom(deviceLocation.getLatLng(), 17);
        }
    }

    @Override
    public void onMapInitialized() {
        mapView.setOnMarkerClickListener(marker -> {
            followDevice = false;
            // Id 1 is the vehicle marker from showDeviceMarker, and any other id, such as 0 for
            // the user, selects the user's position. The address is cleared until the new lookup
            // fills it.
            carLocationFlag.set(marker.getId() == 1L);
            addressText.set("");
            focusOnLocation(carLocationFlag.get() ? deviceLocation.getLatLng() : userLatLng);
        });

        mapView.setOnMapClickListener(latLng -> {
            followDevice = false;
            collapseBottomSheet();
        });

        mapView.setOnCameraMoveListener(new OnCameraMoveListener() {
            @Override
            public void onCameraMove() {

            }

            @Override
            public void onCameraMoveStarted(CameraMoveReason reason) {
                // Only gesture-driven moves stop following; camera moves for any other reason
                // leave follow mode on.
                if (reason == CameraMoveReason.REASON_GESTURE) {
                    followDevice = false;
                }
            }

            @Override
            public void onCameraIdle() {

            }
        });

        startLocationUpdates();
    }

    public void setMap(BaseMapView map, MapFactory mapProvider) {
        this.mapView = map;
        this.mapProvider = mapProvider;
    }

    public void share() {
        analytics.logEvent(ResourceIds.RCC_Map_ShareButtonPushed);
        shareLocation();
    }

    public void toMyLocation() {
        // Follow mode is switched back on before the permission check, so the next refit or update
        // centers the camera again.
        followDevice = true;

        registerDisposable(Permissions.requestPermission(getBaseActivity(), "android.permission.ACCESS_FINE_LOCATION")
                .subscribe(result -> {
                    if (result == PermissionResult.GRANTED) {
                        // A subscription is created here only if none was ever started. With one
                        // already present, a granted permission just refits the camera.
                        if (locationSubscription == null) {
                            startLocationUpdates();
                        } else {
                            fitCameraToMarkers();
                        }
                    } else if (result == PermissionResult.DENIED) {
                        // A denied permission is requested again, and updates start once it is
                        // granted.
                        registerDisposable(Permissions
                                .requestPermissions(getBaseActivity(), "android.permission.ACCESS_FINE_LOCATION")
                                .subscribe(granted -> {
                                    if (granted) {
                                        startLocationUpdates();
                                    }
                                }));
                    } else if (result == PermissionResult.BLOCKED_OR_NEVER_ASKED) {
                        // When the system will not ask again, a dialog with three illustrated
                        // steps is shown instead.
                        Permissions
                                .newPermissionDialog(
                                        getString(ResourceIds.location_prompt_title),
                                        getString(ResourceIds.location_prompt_text),
                                        Pair.create(DrawableIds.ic_native_settings_grey,
                                                getString(ResourceIds.location_prompt_step1)),
                                        Pair.create(DrawableIds.ic_location_grey,
                                                getString(ResourceIds.location_prompt_step2)),
                                        Pair.create(DrawableIds.ic_native_switcher,
                                                getString(ResourceIds.location_prompt_step3)))
                                .show(getBaseActivity().getSupportFragmentManager(), "tag");
                    }
                }));
    }

    private void showDeviceMarker(DeviceLocation location) {
        // Id 1 marks the vehicle; the marker click handler relies on it
        Marker.MarkerBuilder builder = new Marker.MarkerBuilder<>(mapProvider.getMarkerDelegate());
        builder.setId(1L);
        builder.setPosition(location.getLatLng());
        builder.setIcon(parkingIcon);
        builder.setAnchor(Anchor.CENTER);
        mapView.addMarker(builder.build());
    }

    private void shareSnapshot(Bitmap bitmap, LatLng location, boolean isCar) {
        // Builds share text only when a location is known. The text holds the marker label, the
        // address line when addressText is not empty, and a map query with the coordinates joined
        // by %2C, the URL-encoded comma. With a null location the image is shared with empty text.
        String text = "";
        if (location != null) {
            text += getContext().getString(isCar ? ResourceIds.map_car_current_location
                            : ResourceIds.map_my_current_location) + ": ";
            text += (!AppUtils.isEmpty(addressText.get()) ? addressText.get() + "\n" : "")
                    + "http://www.google.com/maps?q=" + location.latitude + "%2C" + location.longitude;
        }

        AppUtils.shareImage(getContext(), bitmap, text);
    }

    /**
     * Holds one device location and one user location for each combineLatest emission.
     */
    private class LocationPair {
        DeviceLocation deviceLocation;
        GenericLocation location;

        LocationPair(DeviceLocation deviceLocation, GenericLocation location) {
            this.deviceLocation = deviceLocation;
            this.location = location;
        }
    }

    /**
     * Static label helper for a nullable flag: null gives the empty string resource, true the car
     * location title and false the user's location title.
     */
    public static String getLocationTitle(View view, Boolean data) {
        return view.getContext()
                .getString(
                        data == null ? ResourceIds.empty : data ? ResourceIds.car_location
                                : ResourceIds.my_location
                );
    }
}
