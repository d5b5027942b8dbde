/*
 * Shows a map with markers for the device and the user, along with the current address, a location
 * label and a request button with its terms text, all fed from the injected location view model.
 * onViewCreated binds the views, attaches the map through the map factory and subscribes to the
 * address, label and availability streams. The two location streams are subscribed only in
 * onMapInitialized, so markers are added only after the map is ready. Every subscription is passed
 * to the base class's registerDisposable, and stream errors are logged through Timber rather than
 * shown.
 */
package c.c.a.a.w.q.evvodex.fragments;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import app.text.util.ClickableTextBuilder;

import app.ui.base.BaseFragment;

import app.base.mobile.lib.features.evvodex.viewmodels.EvvoDexLocationViewModel;

import com.ralvadex.dm.lib.commons.map.Anchor;
import com.ralvadex.dm.lib.commons.map.BaseMapView;
import com.ralvadex.dm.lib.commons.map.Marker;
import com.ralvadex.dm.lib.commons.map.MapFactory;
import com.ralvadex.dm.lib.commons.map.RotationAlignment;
import com.ralvadex.dm.lib.commons.map.listener.OnMapInitializedListener;
import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.features.rcc.models.DeviceLocation;

import devicestate.ui.DeviceFeedFormatter;

import timber.log.Timber;

/**
 * Acts as its own map listener, so onMapInitialized runs once the map view attached in
 * onViewCreated is ready.
 */
public class EvvoDexMapFragment extends BaseFragment
        implements OnMapInitializedListener {

    /**
     * viewModel and mapFactory are package-private and filled by EvvoDexMapFragmentInjector.
     * onViewCreated reads both, so injection must precede view creation.
     */
    EvvoDexLocationViewModel viewModel;
    MapFactory mapFactory;

    private BaseMapView mapView;
    private TextView addressText;
    private TextView locationLabel;
    private TextView eulaText;
    private Button requestButton;

    /**
     * Called for each address emission on the main thread, where that stream is observed.
     */
    protected void setAddress(String address) {
        this.addressText.setText(address);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_rsa_map, container, false);
    }

    @Override
    public void onMapInitialized() {
        registerDisposable(
                viewModel.getDeviceLocationObservable()
                        .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::moveToDeviceLocation, Timber::d),
                viewModel.getUserLocationObservable()
                        .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::moveToUserLocation, Timber::d)
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mapView = view.findViewById(ViewIds.map);
        mapView.setOnMapInitializedListener(this);
        // The listener is registered before attaching, so the initialization callback is not
        // missed if attaching completes synchronously.
        mapView.attachMapWithOptions(getChildFragmentManager(), mapFactory);
        addressText = view.findViewById(ViewIds.txt_address);
        // The lambda reads locationLabel only when the long click happens, so it works even though
        // that field is assigned a few lines later. It hands the system clipboard and the label's
        // text to the view model, shows a short toast, and returns true to consume the long click.
        addressText.setOnLongClickListener(v -> {
            Context context = v.getContext();
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            viewModel.copyAddress(clipboardManager, locationLabel.getText().toString());

            Toast.makeText(context, getString(ResourceIds.address_copied), Toast.LENGTH_SHORT).show();

            return true;
        });

        locationLabel = view.findViewById(ViewIds.label_location);
        eulaText = view.findViewById(ViewIds.txt_eula);

        ClickableTextBuilder clickableTextBuilder = new ClickableTextBuilder(getContext());
        clickableTextBuilder.setColor(ColorResources.brand);
        clickableTextBuilder.setTextRes(ResourceIds.evvodex_request_terms_info);
        clickableTextBuilder.addLinkRes(ResourceIds.eula_short, v -> viewModel.showEula());
        // The terms text is drawn in the brand color, with a link on the short EULA string that
        // calls showEula on the view model.
        clickableTextBuilder.applyTo(eulaText);

        requestButton = view.findViewById(ViewIds.btn_request);

        requestButton.findViewById(ViewIds.btn_request).setOnClickListener(v -> viewModel.makeRequest());

        // These three streams are observed on the main thread because their handlers change views.
        registerDisposable(
                viewModel.getAddressObservable()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::setAddress, Timber::d),
                viewModel.getLocationLabelObservable()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::setLocationLabel, Timber::d),
                viewModel.getRequestAssistanceAvailableObservable()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::setRequestButtonVisible, Timber::d)
        );
    }

    protected void setLocationLabel(int labelResId) {
        locationLabel.setText(labelResId);
    }

    /**
     * The button and the terms text share one visibility. True gives VISIBLE, and false gives
     * GONE, so neither keeps its layout space.
     */
    protected void setRequestButtonVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        requestButton.setVisibility(visibility);
        eulaText.setVisibility(visibility);
    }

    /**
     * Adds a car marker centred on the device's position and rotated by its heading, with rotation
     * aligned to the map. It then animates the camera there at zoom 14. Each emission adds a new
     * marker.
     */
    protected void moveToDeviceLocation(DeviceLocation deviceLocation) {
        Marker.MarkerBuilder options = new Marker.MarkerBuilder<>(mapFactory.getMarkerDelegate());

        options.setPosition(deviceLocation.getLatLng());
        options.setRotation((float) deviceLocation.getHeading());
        options.setAnchor(Anchor.CENTER);
        options.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), DeviceFeedFormatter.CAR_ON_MAP_ICON));
        options.setRotationAlignment(RotationAlignment.MAP);

        mapView.addMarker(options.build());
        mapView.animateCenterZoom(deviceLocation.getLatLng(), 14);
    }

    /**
     * Works like moveToDeviceLocation but for the user's position, with a pin icon and no
     * rotation, zooming to 14.
     */
    protected void moveToUserLocation(LatLng userLocation) {
        Marker.MarkerBuilder options = new Marker.MarkerBuilder<>(mapFactory.getMarkerDelegate());

        options.setPosition(userLocation);
        options.setAnchor(Anchor.CENTER);
        options.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), DrawableIds.ic_pin_my_location));

        mapView.addMarker(options.build());
        mapView.animateCenterZoom(userLocation, 14);
    }
}
