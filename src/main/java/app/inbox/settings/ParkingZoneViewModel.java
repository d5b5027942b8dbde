/*
 * Reuses the zone drawing screen of ZoneDrawViewModel and changes only how results are drawn. The
 * finished zone polygon gets a stroke width of 2 instead of 5, and the device is marked with a
 * parking pin that is not turned by its heading. Loading, touch handling, mode changes and saving
 * all come from the parent.
 */
package app.inbox.settings;

import androidx.core.content.ContextCompat;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.device.settings.SettingsApi;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.map.Anchor;
import com.ralvadex.dm.lib.commons.map.RotationAlignment;
import com.ralvadex.dm.lib.commons.map.Marker;
import com.ralvadex.dm.lib.commons.map.Polygon;
import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.models.DeviceLocation;

import java.util.List;

public class ParkingZoneViewModel extends ZoneDrawViewModel {

    public ParkingZoneViewModel(BaseActivity activity, SettingsApi settingsApi, UserStore userStore) {
        super(activity, settingsApi, userStore);
    }

    /**
     * Draws the zone with a thinner outline.
     *  @param latLngList zone points
     */
    @Override
    protected void drawZoneOnMap(List<LatLng> latLngList) {
        // Clearing first removes the in-progress polyline and any earlier polygon, so only one
        // zone is shown.
        clearMap();
        Polygon.PolygonBuilder builder = new Polygon.PolygonBuilder<>();
        builder.addPoints(latLngList);
        builder.setStrokeColor(ContextCompat.getColor(getContext(), ColorResources.zoneStroke));
        builder.setStrokeWidth(2.0f);
        builder.setFillColor(ContextCompat.getColor(getContext(), ColorResources.zoneSolid));
        mapView.addPolygon(builder.build());
    }

    @Override
    protected void drawDevice(DeviceLocation location) {
        if (location == null) {
            return;
        }

        // Unlike the parent's car marker, no rotation from the heading is applied; only the map
        // rotation alignment is set.
        Marker.MarkerBuilder builder = new Marker.MarkerBuilder<>(mapController.getMarkerDelegate());
        builder.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
        builder.setIcon(androidx.appcompat.content.res.AppCompatResources
                .getDrawable(getContext(), DrawableIds.ic_pin_parking));
        builder.setAnchor(Anchor.CENTER);
        builder.setRotationAlignment(RotationAlignment.MAP);
        mapView.addMarker(builder.build());
    }
}
