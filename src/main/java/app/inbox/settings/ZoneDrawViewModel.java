/*
 * Drives a map screen on which the user views, draws and erases one geofence zone around a device.
 * Once the map is initialized, init loads the geofence settings and the device location together.
 * runCompletable stores them and refreshMapState redraws; a stored zone of three or more points
 * appears as a polygon and switches to erase mode. toggleZoneMode moves between EMPTY_STATE,
 * DRAW_STATE and ERASE. While drawing, onTouch collects rounded points into zonePoints and closes
 * them on release. finishDrawing sends the points through the settings API. completionSubject
 * tells observers about completion, erasure and saving.
 */
package app.inbox.settings;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.core.MainApplication;
import app.ui.dialog.AppDialog;
import app.text.util.AppUtils;
import devicestate.ui.AuthAwareListHandler;
import app.rcc.settings.RouteSmoother;
import app.device.settings.SettingsApi;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.map.Anchor;
import com.ralvadex.dm.lib.commons.map.BaseMapView;
import com.ralvadex.dm.lib.commons.map.MapFactory;
import com.ralvadex.dm.lib.commons.map.RotationAlignment;
import com.ralvadex.dm.lib.commons.map.Marker;
import com.ralvadex.dm.lib.commons.map.Polygon;
import com.ralvadex.dm.lib.commons.map.Polyline;
import com.ralvadex.dm.lib.commons.map.listener.OnMapInitializedListener;
import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.models.DeviceLocation;
import com.ralvadex.dm.lib.features.rcc.models.GeoFenceSettings;

import io.reactivex.Single;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class ZoneDrawViewModel extends DeviceSettingsViewModel implements OnMapInitializedListener, View.OnTouchListener {

    public enum DrawState {
        EMPTY_STATE, DRAW_STATE, ERASE;
    }

    /**
     * Drawable id for the mode button, set to a different icon in each of the three modes.
     */
    public ObservableField<Integer> iconResource = new ObservableField<>();
    public ObservableBoolean eraseEnabled = new ObservableBoolean();
    protected BaseMapView mapView;
    protected MapFactory mapController;
    /**
     * Starts null. Until refreshMapState or a toggle sets it, isDrawing is false and touches are
     * not consumed.
     */
    private DrawState mode;
    /**
     * Limits the help dialog to one showing per view model instance.
     */
    private boolean guideShown;
    /**
     * Also serves as a loaded flag: init fetches only while this is null, and refreshMapState
     * draws nothing until it is set.
     */
    private DeviceLocation deviceLocation;
    /**
     * The zone being drawn, or a copy of the loaded one. Once complete, it is closed by repeating
     * its first point at the end.
     */
    private List<LatLng> zonePoints = new ArrayList<>();
    /**
     * Zone loaded from the server with its first point appended again; an empty list means no
     * stored zone of three or more points.
     */
    private List<LatLng> fencePoints = new ArrayList<>();
    /**
     * Emits true when a zone is completed by touch or erased, and false after finishDrawing has
     * passed the zone to saveZone; exposed through getCompletionObservable.
     */
    private io.reactivex.subjects.PublishSubject<Boolean> completionSubject = io.reactivex.subjects.PublishSubject.create();

    /**
     * Used by init to choose the device whose location is fetched.
     */
    private final UserStore userStore2;


    public ZoneDrawViewModel(BaseActivity activity, SettingsApi settingsApi,
                             UserStore userStore) {
        super(activity, settingsApi, userStore);
        userStore2 = userStore;
    }

    /**
     * Draws the zone outline while the user is drawing it.
     * @param zonePoints points drawn so far
     */
    private void drawZone(List<LatLng> zonePoints) {
        // Each call adds another polyline without removing earlier ones. ACTION_DOWN clears the
        // map so every new stroke starts blank.
        Polyline.PolylineBuilder builder = new Polyline.PolylineBuilder<>();
        builder.addPoints(zonePoints);
        builder.setColor(ContextCompat.getColor(getContext(), ColorResources.zoneStroke));
        builder.setWidth(7.0f);
        mapView.addPolyline(builder.build());
    }

    private void refreshMapState() {
        // Needs both an initialized map and a known device location; otherwise nothing is drawn
        // and the mode stays as it was.
        if (!mapView.isInitialized())
            return;

        if (deviceLocation == null) {
            return;
        }

        drawDevice(deviceLocation);
        // After runCompletable, fencePoints is either empty or holds at least four entries (three
        // stored points plus the repeated first), so any content means a real zone.
        if (fencePoints.size() > 0) {
            drawZoneOnMap(fencePoints);
            startErasing();
        } else {
            resetToEmpty();
        }

        centerOnDevice();
    }

    private boolean isDrawing() {
        return this.mode == DrawState.DRAW_STATE;
    }

    /**
     * Save the new zone.
     */
    private void saveZone() {
        List<LatLng> newZone = new ArrayList<>();

        // Stops one short of the end to drop the closing point added by ACTION_UP or
        // runCompletable. For a closed list of 5 entries, 4 corners are copied into fresh LatLng
        // objects. An empty list gives a bound of -1 and copies nothing.
        for (int i = 0; i < zonePoints.size() - 1; i++) {
            LatLng point = new LatLng();
            point.setLatitude(zonePoints.get(i).latitude);
            point.setLongitude(zonePoints.get(i).longitude);
            newZone.add(point);
        }
        // One or two corners cannot enclose an area, so a message is shown instead. An empty list,
        // as left after erasing, still goes to setGeofences.
        if (newZone.size() < 3 && !newZone.isEmpty()) {
            Toast.makeText(getContext(),
                    getContext().getString(ResourceIds.alert_area_post), Toast.LENGTH_SHORT).show();
        } else {
            runCompletable(settingsApi.setGeofences(newZone));
        }
    }

    private void startDrawing() {
        mode = DrawState.DRAW_STATE;
        iconResource.set(DrawableIds.ic_create_zone_active);
        eraseEnabled.set(false);
        // Because of guideShown, only the first switch into drawing shows the help dialog.
        showGuide();
    }

    private void startErasing() {
        mode = DrawState.ERASE;
        iconResource.set(DrawableIds.ic_erase);
        eraseEnabled.set(true);
    }

    private void resetToEmpty() {
        mode = DrawState.EMPTY_STATE;
        iconResource.set(DrawableIds.ic_create_zone);
        eraseEnabled.set(false);
    }

    private void showGuide() {
        if (!guideShown) {
            guideShown = true;
            AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(getContext());
            builder.setIcon(ContextCompat.getDrawable(getContext(), DrawableIds.ic_select_zone_guide));
            builder.setBackgroundColor(ContextCompat.getColor(getContext(), ColorResources.bg_screen));
            builder.setTitle(getContext().getString(ResourceIds.settings_geofence_help));
            builder.setDescription((CharSequence) getContext().getString(ResourceIds.settings_geofence_help_desc));
            builder.setPositiveText(getContext().getString(ResourceIds.got_it));
            builder.setPositiveListener((any, which) -> {
                any.dismiss();
            });
            builder.show();
        }
    }

    public void back() {
        // Leaving mid-draw resets the mode first, so observers of iconResource and eraseEnabled
        // see the empty state before the activity finishes.
        if (isDrawing()) {
            resetToEmpty();
        }
        getActivity().finish();
    }

    @Override
    public void init() {
        // Runs the request only until a non-null location has been stored, so later map
        // initializations do not fetch again.
        if (deviceLocation == null) {
            // Single.zip emits only when both sources succeed and fails if either fails.
            // singleOrError turns a location stream with zero or several items into an error.
            Single<GeofenceData> deviceData = Single.zip(settingsApi.getSettings(),
                    MainApplication.getApp().getApiRemoto()
                            .deviceLocation(userStore2.getSelectedDeviceNumber()).singleOrError(),
                    (settings, location) -> new GeofenceData(settings.getGeofence(), location));

            AuthAwareListHandler<GeofenceData> handler =
                    new AuthAwareListHandler<GeofenceData>(getBaseActivity()) {
                        @Override
                        public void onSuccess(GeofenceData data) {
                            super.onSuccess(data);
                            // Calls the private runCompletable overload below, which stores the
                            // loaded data and redraws the map.
                            runCompletable(data);
                        }
                    };

            // Requests run on the io scheduler and results arrive on the main thread, where the
            // map views are updated.
            deviceData.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(handler);
            // The handler is itself the disposable, so registering it ties the subscription to
            // this view model.
            registerDisposable((io.reactivex.disposables.Disposable) handler);
        }
    }

    @Override
    protected void onDataComplete() {
        getActivity().finish();
    }

    public void centerOnDevice() {
        if (deviceLocation != null) {
            // Uses a fixed zoom of 15 whatever the zone size; zoomToZone fits the camera to the
            // zone instead.
            mapView.setZoom(15);
            mapView.animateCenter(
                    new LatLng(deviceLocation.getLatitude(), deviceLocation.getLongitude()));
        }
    }

    public void zoomToZone() {
        // Needs three points to describe an area; a null or shorter list leaves the camera
        // unchanged.
        if (zonePoints == null || zonePoints.size() < 3) {
            return;
        }

        // Bounding box: min lat, min lng, max lat, max lng
        double[] coords = new double[4];

        for (int i = 0; i < zonePoints.size(); i++) {
            double lat = zonePoints.get(i).getLatitude();
            double lng = zonePoints.get(i).getLongitude();
            // The first point seeds all four bounds, so the comparisons work for coordinates of
            // any sign. For example, points (1,2) and (3,0) give coords [1,0,3,2], meaning corner
            // (1,0) and corner (3,2).
            if (i == 0) {
                coords[0] = lat;
                coords[1] = lng;
                coords[2] = lat;
                coords[3] = lng;
            } else {
                if (lat < coords[0]) {
                    coords[0] = lat;
                }
                if (lat > coords[2]) {
                    coords[2] = lat;
                }
                if (lng < coords[1]) {
                    coords[1] = lng;
                }
                if (lng > coords[3]) {
                    coords[3] = lng;
                }
            }
        }

        // Passes only the two opposite corners of the box to setCenterList, together with a 50 dp
        // margin converted to pixels.
        List<LatLng> zone = new ArrayList<>();
        zone.add(new LatLng(coords[0], coords[1]));
        zone.add(new LatLng(coords[2], coords[3]));

        mapView.setCenterList(zone, AppUtils.dpToPx(getContext(), 50));
    }

    /**
     * Switches between the empty, drawing and erase modes.
     */
    public void toggleZoneMode() {
        // Erasing clears the points in memory and on the map and emits true. fencePoints is left
        // as loaded; the removal reaches the server only when finishDrawing later sends an empty
        // list.
        if (mode == DrawState.ERASE) {
            zonePoints.clear();

            clearMap();
            resetToEmpty();

            completionSubject.onNext(true);
        } else if (mode == DrawState.EMPTY_STATE) {
            startDrawing();
        } else {
            // Reached from DRAW_STATE and also while mode is still null; this cancels a draw
            // without saving it.
            resetToEmpty();
        }
    }

    // -------------
    // HANDLE CALLBACKS
    // -------------

    @Override
    public void onMapInitialized() {
        // Loading waits for the map so that refreshMapState can draw as soon as the data arrives.
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int roundX = Math.round(x);
        int roundY = Math.round(y);
        Point point = new Point(roundX, roundY);
        // Converts the touch to map coordinates and rounds them to 6 decimals, so jitter that
        // lands on the same rounded point is not stored twice.
        LatLng latLng = mapView.getLatLngFromScreenPoint(point);
        // Round to 6 decimal places
        final double _lat = roundTo(latLng.latitude, 6);
        final double _lon = roundTo(latLng.longitude, 6);
        switch (motionEvent.getAction()) {
            // In draw mode, a new press starts a new stroke and discards the previous zone,
            // including a loaded one, from both the map and the list.
            case MotionEvent.ACTION_DOWN: {
                if (isDrawing()) {
                    clearMap();
                    zonePoints = new ArrayList<>();
                    zonePoints.add(new LatLng(_lat, _lon));
                }
                break;
            }
            // The check against the last point relies on ACTION_DOWN having seeded the list in
            // draw mode. A move onto the same rounded point is not stored, but the outline is
            // still redrawn.
            case MotionEvent.ACTION_MOVE: {
                // Points are collected and rendered only while drawing.
                if (isDrawing() && (zonePoints.get(zonePoints.size() - 1).latitude != _lat ||
                        zonePoints.get(zonePoints.size() - 1).longitude != _lon)) {
                    zonePoints.add(new LatLng(_lat, _lon));
                }
                if (isDrawing()) {
                    drawZone(zonePoints);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // On release, the stroke is smoothed and then closed by appending a copy of its
                // first point. The size check below counts that closing point, so two smoothed
                // points already reach three.
                if (isDrawing()) {
                    // Smooth the route
                    List<LatLng> smoothed = new RouteSmoother().smooth(zonePoints);
                    smoothed.add(new LatLng(smoothed.get(0).latitude, smoothed.get(0).longitude));
                    zonePoints = new ArrayList<>();
                    zonePoints.addAll(smoothed);
                    // With fewer than three points, nothing is drawn as a polygon and the mode
                    // stays DRAW_STATE, so the user can draw again.
                    if (zonePoints.size() >= 3) {
                        drawZoneOnMap(zonePoints);
                        completionSubject.onNext(true);
                        startErasing();
                    }
                }
                break;
            }
        }
        // Returning true consumes the event only in draw mode, so the view's own handling, such as
        // map panning, does not receive it. In other modes the view gets the touch as usual.
        return isDrawing();
    }

    public io.reactivex.Observable<Boolean> getCompletionObservable() {
        return completionSubject;
    }

    protected void clearMap() {
        mapView.removeAllPolygons();
        mapView.removeAllPolylines();
    }

    public void finishDrawing() {
        saveZone();
        completionSubject.onNext(false);
    }

    public static void setTouchListener(View v, View.OnTouchListener listener) {
        v.setOnTouchListener(listener);
    }

    public View.OnTouchListener getTouchListener() {
        return this;
    }

    /**
     * Must be called before onMapInitialized, onTouch or any drawing, because they use mapView and
     * mapController without a null check.
     */
    public void setMap(BaseMapView mapView, MapFactory mapController) {
        this.mapView = mapView;
        this.mapController = mapController;
    }

    private void runCompletable(GeofenceData geofenceData) {

        // A stored zone is used only if it has at least three points. It is then closed by
        // repeating its first point, so 4 stored corners become 5 entries.
        if (geofenceData.settings != null && geofenceData.settings.getItems() != null
                && geofenceData.settings.getItems().size() >= 3) {
            fencePoints = geofenceData.settings.getItems();
            // add repeated first point to complete the area
            fencePoints.add(fencePoints.get(0));
            // zonePoints gets its own list, so drawing or clearing it leaves fencePoints as
            // loaded.
            zonePoints = new ArrayList<>(fencePoints);
        }

        // Stored even when null, in which case refreshMapState draws nothing and init will fetch
        // again.
        this.deviceLocation = geofenceData.location;

        refreshMapState();
    }

    protected void drawZoneOnMap(List<LatLng> latLngList) {
        // Replaces everything drawn before, including the in-progress polyline, with one filled
        // polygon.
        clearMap();
        Polygon.PolygonBuilder builder = new Polygon.PolygonBuilder<>();
        builder.addPoints(latLngList);
        builder.setStrokeColor(ContextCompat.getColor(getContext(), ColorResources.zoneStroke));
        builder.setStrokeWidth(5.0f);
        builder.setFillColor(ContextCompat.getColor(getContext(), ColorResources.zoneSolid));
        mapView.addPolygon(builder.build());
    }

    protected void drawDevice(DeviceLocation location) {
        if (location == null) {
            return;
        }

        Marker.MarkerBuilder builder = new Marker.MarkerBuilder<>(mapController.getMarkerDelegate());
        builder.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
        builder.setIcon(androidx.appcompat.content.res.AppCompatResources
                .getDrawable(getContext(), DrawableIds.ic_car_on_map));
        builder.setAnchor(Anchor.CENTER);
        // The car icon is turned by the device heading, with rotation aligned to the map.
        builder.setRotation((float) location.getHeading());
        builder.setRotationAlignment(RotationAlignment.MAP);
        mapView.addMarker(builder.build());
    }

    @Override
    protected void reloadAfterError(Throwable error) {
        Toast.makeText(getContext(), error.getLocalizedMessage(), Toast.LENGTH_SHORT)
                .show();
        // After showing the error text, the screen falls back to the empty mode so the user can
        // start over.
        resetToEmpty();
    }

    // -------------
    // UTILITY
    // -------------

    private double roundTo(double value, int decimalPlace) {
        // Negative decimal places are rejected before BigDecimal is used.
        if (decimalPlace < 0) {
            throw new IllegalArgumentException();
        }

        // BigDecimal is built from the exact binary value of the double and rounded HALF_UP. For
        // example, 12.3456789 at 6 places gives 12.345679.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(decimalPlace, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    // -------------
    // HELPER CLASSES
    // -------------

    private class GeofenceData {
        /**
         * Either field may be null: runCompletable checks settings, and refreshMapState and
         * drawDevice check the location.
         */
        private GeoFenceSettings settings;
        private DeviceLocation location;

        private GeofenceData(GeoFenceSettings settings, DeviceLocation location) {
            this.settings = settings;
            this.location = location;
        }
    }
}
