/*
 * Combines the map screen with a phone list. Rows come from the injected details view model and
 * calls are forwarded to it, while the map, address, location label and request button are wired
 * as on the map-only screen. onViewCreated builds the list adapter, attaches the map through the
 * injected factory, binds the text views and subscribes to the address, label and availability
 * streams. The device and user location streams are subscribed only after onMapInitialized fires.
 * All subscriptions go through registerDisposable, and stream errors are logged by Timber.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import app.text.util.ClickableTextBuilder;

import app.sticky.title.TitleAdapter;

import app.ui.base.BaseFragment;

import app.evvodex.ui.EvvoDexAdapter;

import app.ui.adapter.CompositeAdapter;

import app.base.mobile.lib.features.evvodex.decoration.DividerDecoration;
import app.base.mobile.lib.features.evvodex.viewmodels.EvvoDexDetailsViewModel;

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
 * Registers itself as the map's initialization listener in onViewCreated.
 */
public class EvvoDexMapListFragment extends BaseFragment
        implements OnMapInitializedListener {

    /**
     * Both fields are set by EvvoDexMapListFragmentInjector and read in onViewCreated, so
     * injection has to come before view creation.
     */
    EvvoDexDetailsViewModel viewModel;
    MapFactory mapFactory;

    private BaseMapView mapView;
    private TextView addressText;
    private TextView locationLabel;
    private TextView eulaText;
    private Button requestButton;

    protected void setAddress(String address) {
        this.addressText.setText(address);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_rsa_map_list, container, false);
    }

    @Override
    public void onMapInitialized() {
        // Observed on the main thread because the handlers add markers and move the map camera.
        registerDisposable(
                viewModel.getDeviceLocationObservable()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::moveToDeviceLocation, Timber::d),
                viewModel.getUserLocationObservable()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::moveToUserLocation, Timber::d)
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Two renderers are registered, for phone entries and titles. A click on a phone entry
        // passes the view's context and that entry to makeCall.
        CompositeAdapter compositeAdapter = new CompositeAdapter();
        compositeAdapter.registerRenderer(new EvvoDexAdapter(view.getContext(), evvoDex -> viewModel.makeCall(view.getContext(), evvoDex)));
        compositeAdapter.registerRenderer(new TitleAdapter(view.getContext()));
        // The item list is handed over once, while the view is built.
        compositeAdapter.setItems(viewModel.getPhoneNumbersList());

        RecyclerView phoneList = view.findViewById(ViewIds.list_phones);
        // Nested scrolling is turned off, so the list does not take scroll gestures from an
        // enclosing scrolling parent.
        phoneList.setNestedScrollingEnabled(false);
        phoneList.addItemDecoration(new DividerDecoration(view.getContext()));
        phoneList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        phoneList.setAdapter(compositeAdapter);

        mapView = view.findViewById(ViewIds.map);
        mapView.setOnMapInitializedListener(this);
        // The listener is set before attaching, so the initialization callback is not missed if
        // attaching completes synchronously.
        mapView.attachMapWithOptions(getChildFragmentManager(), mapFactory);
        addressText = view.findViewById(ViewIds.txt_address);
        // The lambda reads locationLabel at long-click time, so the later assignment is in place
        // by then. It copies the label's text through the view model, shows a toast and returns
        // true to consume the long click.
        addressText.setOnLongClickListener(v -> {
            Context context = v.getContext();
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            viewModel.copyAddress(clipboardManager, locationLabel.getText().toString());

            Toast.makeText(context, getString(ResourceIds.address_copied), Toast.LENGTH_SHORT).show();

            return true;
        });

        locationLabel = view.findViewById(ViewIds.label_location);
        eulaText = view.findViewById(ViewIds.txt_eula);

        // The terms text is drawn in the brand color, with a link on the short EULA string that
        // calls showEula on the view model.
        ClickableTextBuilder clickableTextBuilder = new ClickableTextBuilder(getContext());
        clickableTextBuilder.setColor(ColorResources.brand);
        clickableTextBuilder.setTextRes(ResourceIds.evvodex_request_terms_info);
        clickableTextBuilder.addLinkRes(ResourceIds.eula_short, v -> viewModel.showEula());
        clickableTextBuilder.applyTo(eulaText);

        requestButton = view.findViewById(ViewIds.btn_request);

        requestButton.findViewById(ViewIds.btn_request).setOnClickListener(v -> viewModel.makeRequest());

        // Observed on the main thread because each handler updates a view.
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
     * True shows both the button and the terms text. False sets both to GONE, so they take no
     * layout space.
     */
    protected void setRequestButtonVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        requestButton.setVisibility(visibility);
        eulaText.setVisibility(visibility);
    }

    /**
     * Adds a car marker centred on the device position and rotated by its heading, aligned to the
     * map, then animates the camera there at zoom 14. Each emission adds another marker.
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
     * Works like moveToDeviceLocation but for the user, with a pin icon and no rotation.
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
