package com.prisator.mapbox;

import android.graphics.Bitmap;

import app.core.MainApplication;

import com.ralvadex.dm.lib.commons.map.Anchor;
import com.ralvadex.dm.lib.commons.map.MarkerDelegate;
import com.ralvadex.dm.lib.commons.map.MapPane;
import com.ralvadex.dm.lib.commons.map.RotationAlignment;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerViewOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Adapts the platform-neutral MarkerDelegate to a Mapbox MarkerViewOptions builder; anchor, layer and rotation
 * alignment are held here only and never written into the wrapped options.
 */
public class MapboxMarkerOptions implements MarkerDelegate {

    /**
     * Stays "defaultIconID" until an icon bitmap is set, so all markers without an icon share this
     * id.
     */
    private String iconId = "defaultIconID";

    private Anchor anchor = Anchor.BOTTOM;

    private MapPane layer = MapPane.MAIN;

    /**
     * Starts null; nothing here gives it a default, so callers must handle a null alignment.
     */
    private RotationAlignment rotationAlignment;

    private MarkerViewOptions markerOptions = new MarkerViewOptions();

    public Object getOptions() {
        return markerOptions;
    }

    /**
     * Replaces the wrapped builder wholesale; the cast throws ClassCastException for anything but
     * MarkerViewOptions, and iconId is not refreshed to match the new icon.
     */
    public void setObject(Object options) {
        markerOptions = (MarkerViewOptions) options;
    }

    /**
     * Gets marker's position
     *
     * @return position
     */
    @Override
    public com.ralvadex.dm.lib.commons.model.LatLng getPosition() {
        // Converts on every call, so each call returns a new common LatLng instance.
        return toCommonLatLng(markerOptions.getPosition());
    }

    /**
     * Sets marker's position
     *
     * @param latLng position
     */
    @Override
    public void setPosition(com.ralvadex.dm.lib.commons.model.LatLng latLng) {
        markerOptions.position(toMapboxLatLng(latLng));
    }

    /**
     * Gets marker's anchor
     *
     * @return anchor position
     */
    @Override
    public Anchor getAnchor() {
        return anchor;
    }

    /**
     * Gets marker's anchor relative position alongside horizontal axis
     *
     * @return horizontal anchor
     */
    public float getAnchorU() {
        return anchor.getOffsetX();
    }

    /**
     * Gets marker's anchor relative position alongside vertical axis
     *
     * @return vertical anchor
     */
    public float getAnchorV() {
        return anchor.getOffsetY();
    }

    /**
     * Sets marker's anchor
     *
     * @param anchor horizontal and vertical position
     */
    @Override
    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
    }

    /**
     * Gets marker's icon
     *
     * @return bitmap
     */
    @Override
    public Bitmap getIcon() {
        // Reads the bitmap back from the Mapbox Icon held by the options.
        Icon icon = markerOptions.getIcon();
        return icon != null ? icon.getBitmap() : null;
    }

    /**
     * Sets marker's icon
     *
     * @param icon image
     */
    @Override
    public void setIcon(Bitmap icon) {
        // Icons are built through the application-wide IconFactory, so this works without a
        // caller-supplied context.
        Icon markerIcon = IconFactory.getInstance(MainApplication.getApp()).fromBitmap(icon);
        markerOptions.icon(markerIcon);
        // Must follow the icon assignment, because the id is read from the icon just stored.
        refreshIconId();
    }

    /**
     * Gets the icon id for this marker
     *
     * @return the icon id
     */
    @Override
    public String getIconId() {
        return iconId;
    }

    /**
     * Set the id of the icon for this marker.
     * <p>
     * This id can be obtained from a string representation of the bitmap used to render it
     *
     * @param iconId the icon id
     */
    public void setIconId(String iconId) {
        // The id is kept separately from the icon, so setting it alone does not change which
        // bitmap is drawn.
        this.iconId = iconId;
    }

    /**
     * Refreshes the internal iconId based on the latest setted icon bitmap
     */
    public void refreshIconId() {
        // With no icon bitmap the previous id is kept rather than cleared.
        if (getIcon() != null) {
            // Bitmap.toString() is the default Object form, so two markers share an id only when
            // they use the same bitmap instance, not merely equal pixels.
            setIconId(getIcon().toString());
        }
    }

    /**
     * Gets marker's layer
     *
     * @return the MapPane the marker is placed in
     */
    @Override
    public MapPane getLayer() {
        return layer;
    }

    /**
     * Sets marker's layer
     *
     * @param layer the MapPane to place the marker in
     */
    @Override
    public void setLayer(MapPane layer) {
        this.layer = layer;
    }

    /**
     * Sets marker's snippet
     *
     * @param snippet snippet text
     */
    public void setSnippet(String snippet) {
        markerOptions.snippet(snippet);
    }

    /**
     * Gets marker's snippet
     *
     * @return snippet
     */
    public String getSnippet() {
        return markerOptions.getSnippet();
    }

    /**
     * Sets marker's title
     *
     * @param title text
     */
    public void setTitle(String title) {
        markerOptions.title(title);
    }

    /**
     * Gets marker's title
     *
     * @return title
     */
    public String getTitle() {
        return markerOptions.getTitle();
    }

    /**
     * Set whether this marker is visible
     *
     * @param visible flag
     */
    public void setVisible(boolean visible) {
        markerOptions.visible(visible);
    }

    /**
     * Gets whether this marker is visible
     *
     * @return boolean
     */
    public boolean isVisible() {
        return markerOptions.isVisible();
    }

    /**
     * Sets whether this marker should be draggable.
     * Dragging is not supported, so the flag is ignored.
     *
     * @param draggable flag
     */
    public void setDraggable(boolean draggable) {
        //TODO not supported yet...
    }

    /**
     * Gets whether this marker is draggable
     *
     * @return always false
     */
    public boolean isDraggable() {
        //TODO not supported yet...
        return false;
    }

    /**
     * Sets whether this marker is flat
     *
     * @param flat flag
     */
    public void setFlat(boolean flat) {
        markerOptions.flat(flat);
    }

    /**
     * Gets whether this marker is flat
     *
     * @return boolean
     */
    public boolean isFlat() {
        return markerOptions.isFlat();
    }

    /**
     * Sets marker rotation
     *
     * @param rotation rotation to set
     */
    @Override
    public void setRotation(float rotation) {
        markerOptions.rotation(rotation);
    }

    /**
     * Gets the rotation for a marker
     *
     * @return rotation
     */
    @Override
    public float getRotation() {
        return markerOptions.getRotation();
    }

    /**
     * Sets marker alpha
     *
     * @param alpha to set
     */
    public void setAlpha(float alpha) {
        markerOptions.alpha(alpha);
    }

    /**
     * Gets marker alpha
     *
     * @return float value
     */
    public float getAlpha() {
        return markerOptions.getAlpha();
    }

    /**
     * Gets the rotationAlignment for a marker
     *
     * @return rotationAlignment enum
     */
    @Override
    public RotationAlignment getRotationAlignment() {
        return rotationAlignment;
    }

    /**
     * Sets the rotationAlignment for a marker
     *
     * @param alignment enum
     */
    @Override
    public void setRotationAlignment(RotationAlignment alignment) {
        rotationAlignment = alignment;
    }

    /**
     * Only latitude and longitude are carried across in either direction.
     */
    private com.ralvadex.dm.lib.commons.model.LatLng toCommonLatLng(LatLng latlng) {
        return new com.ralvadex.dm.lib.commons.model.LatLng(latlng.getLatitude(), latlng.getLongitude());
    }

    private LatLng toMapboxLatLng(com.ralvadex.dm.lib.commons.model.LatLng latlng) {
        return new LatLng(latlng.getLatitude(), latlng.getLongitude());
    }
}
