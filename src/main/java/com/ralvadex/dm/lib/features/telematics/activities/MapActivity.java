/*
 * setupContent binds the map layout and builds a MapPresenter from the scope's RccApi, AuthSession
 * and Geocoder, the bottom sheet of mapContainer, and userStore. The presenter becomes both the
 * layout's view model and the map's initialization listener. The map view is handed to the
 * presenter before it is attached through the fragment manager with the scope's MapFactory.
 */
package com.ralvadex.dm.lib.features.telematics.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.history.filter.MapPresenter;
import app.location.AuthSession;
import app.resources.LayoutIds;
import app.ui.binding.MapFragmentBinding;
import app.ui.geo.Geocoder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.map.BaseMapView;
import com.ralvadex.dm.lib.commons.map.MapFactory;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;

/**
 * The car location map (Router KEY_MAP): binds the map layout to a map presenter whose bottom
 * sheet is the layout's info panel container.
 */
public class MapActivity extends BaseActivity {

    private MapPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_map;
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        MapFragmentBinding binding = DataBindingUtil.bind(getContentView());
        // BottomSheetBehavior.from throws IllegalArgumentException unless mapContainer sits
        // directly in a CoordinatorLayout with a BottomSheetBehavior in its layout params.
        BottomSheetBehavior bottomSheet = BottomSheetBehavior.from(binding.mapContainer);
        presenter = new MapPresenter(this,
                getCurrentScope().getInstance(RccApi.class),
                getCurrentScope().getInstance(AuthSession.class),
                getCurrentScope().getInstance(Geocoder.class),
                bottomSheet,
                userStore);
        registerViewModel(presenter);
        binding.setViewModel(presenter);
        // The presenter polls the car's location once the map is ready
        BaseMapView mapView = binding.mapLayoutBinding.mapView;
        MapFactory mapFactory = getCurrentScope().getInstance(MapFactory.class);
        // The presenter gets the view and factory before the listener is set and the map attached.
        // This way it already has them when the initialization callback arrives.
        presenter.setMap(mapView, mapFactory);
        mapView.setOnMapInitializedListener(presenter);
        // Attaching is last, so the listener is in place before the map can finish initializing.
        mapView.attachMapWithOptions(getSupportFragmentManager(), mapFactory);
    }
}
