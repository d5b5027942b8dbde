// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// A fragment showing one MapView: it makes the view in onCreateView (with the MapboxMapOptions
// found in its arguments), forwards its lifecycle to it and hands the map to getMapAsync
// callbacks, keeping the ones asked for before the view exists.
package com.mapbox.mapboxsdk.maps;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private MapView map;
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        MapboxMapOptions options = null;
        Bundle args = getArguments();
        if (args != null) {
            // Any argument key holding a MapboxMapOptions is accepted and the first one found
            // wins; the SDK reads the options under its own fixed key.
            for (String key : args.keySet()) {
                Object value = args.get(key);
                if (value instanceof MapboxMapOptions) {
                    options = (MapboxMapOptions) value;
                    break;
                }
            }
        }
        map = new MapView(inflater.getContext(), options);
        for (OnMapReadyCallback callback : pendingCallbacks) {
            map.getMapAsync(callback);
        }
        pendingCallbacks.clear();
        return map;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        map.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (map != null) {
            map.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (map != null) {
            map.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (map != null) {
            map.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (map != null) {
            map.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (map != null) {
            map.onStop();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (map != null) {
            map.onLowMemory();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (map != null) {
            map.onDestroy();
        }
        map = null;
    }

    /** Hands the map to the callback once it is ready (after the view is made). */
    public void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        if (map == null) {
            pendingCallbacks.add(onMapReadyCallback);
        } else {
            map.getMapAsync(onMapReadyCallback);
        }
    }
}
