// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// Options a map is created with; the app passes them in a fragment's arguments, so they are
// Parcelable. The app sets none, so they carry nothing but the initial camera.
package com.mapbox.mapboxsdk.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Holds only the camera; every other option of the SDK's MapboxMapOptions is absent, and the
 * parcel layout here is this stub's own.
 */
public class MapboxMapOptions implements Parcelable {

    private CameraPosition cameraPosition;

    public MapboxMapOptions() {
    }

    private MapboxMapOptions(Parcel in) {
        if (in.readInt() == 1) {
            cameraPosition = new CameraPosition(new LatLng(in.readDouble(), in.readDouble()),
                    in.readDouble(), in.readDouble(), in.readDouble());
        }
    }

    public MapboxMapOptions camera(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
        return this;
    }

    public CameraPosition getCamera() {
        return cameraPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (cameraPosition == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeDouble(cameraPosition.target.getLatitude());
            dest.writeDouble(cameraPosition.target.getLongitude());
            dest.writeDouble(cameraPosition.zoom);
            dest.writeDouble(cameraPosition.tilt);
            dest.writeDouble(cameraPosition.bearing);
        }
    }

    public static final Parcelable.Creator<MapboxMapOptions> CREATOR = new Parcelable.Creator<MapboxMapOptions>() {
        @Override
        public MapboxMapOptions createFromParcel(Parcel in) {
            return new MapboxMapOptions(in);
        }

        @Override
        public MapboxMapOptions[] newArray(int size) {
            return new MapboxMapOptions[size];
        }
    };
}
