/*
 * Shows the detail screen for one device feed item as a list plus an optional map. The constructor
 * builds an adapter with delegates for event rows, address rows, a header and a footer. init calls
 * populate, which puts a single address row at index 0 of items and then loads the device's events
 * off the main thread. When the events arrive they are appended as a header, the events and a
 * footer, or as a footer alone. When hasLocation returns true, opening an event checks its row,
 * moves the single marker to it and centres the map. setMap must be called before that can happen.
 */
package app.history.filter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.ui.adapter.EulaListAdapter;
import app.core2.RecyclerConfig;
import app.resources.BindingIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.telematics.feed.FeedDataSource;
import app.ui.geo.Geocoder;
import app.image.ResourceImageLoader;
import devicestate.ui.AuthAwareListHandler;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.map.BaseMapView;
import com.ralvadex.dm.lib.commons.map.Marker;
import com.ralvadex.dm.lib.commons.map.MapPane;
import com.ralvadex.dm.lib.commons.map.MapFactory;
import com.ralvadex.dm.lib.commons.map.listener.OnMapInitializedListener;
import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.ui.ItemDelegate;
import com.ralvadex.dm.lib.commons.ui.BindingHolder;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.rcc.models.Category;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeedItem;
import com.ralvadex.dm.lib.features.rcc.models.EventItem;
import com.ralvadex.dm.lib.features.telematics.models.AddressContainer;
import com.ralvadex.dm.lib.features.telematics.models.AddressViewData;
import com.ralvadex.dm.lib.features.telematics.ui.BaseModelAdapter;
import com.ralvadex.dm.lib.features.telematics.ui.FeedItemActionListener;
import com.ralvadex.dm.lib.features.telematics.ui.FeedItemDecoration;
import com.ralvadex.dm.lib.features.telematics.ui.event.EventAdapter;
import com.ralvadex.dm.lib.features.telematics.ui.address.AddressAdapter;
import com.ralvadex.dm.lib.features.telematics.ui.address.AddressClickListener;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as its own map, feed-item and address listener, because the event and address delegates are
 * given this instance as their callback.
 */
public class DeviceDetailViewModel extends BaseDeviceViewModel
        implements OnMapInitializedListener, FeedItemActionListener, AddressClickListener {

    /**
     * Of the bound text fields, only title is written in this class, and populate fills it from
     * the device's formatted duration.
     */
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableField<Float> distance = new ObservableField<>(0f);
    public ObservableField<Integer> duration = new ObservableField<>();

    /**
     * Set once in the constructor from the device category and not updated afterwards.
     */
    public ObservableBoolean isBusiness = new ObservableBoolean();
    public ObservableBoolean isLoading = new ObservableBoolean();

    /**
     * Both stay null until setMap is called, and onMapInitialized and onItemOpened dereference
     * them.
     */
    protected BaseMapView mapView;
    protected MapFactory map;

    /**
     * Emits a bare Object each time an event is opened on the map; eventStream hands out this
     * subject.
     */
    protected io.reactivex.subjects.PublishSubject<Object> eventSubject = io.reactivex.subjects.PublishSubject.create();

    protected DeviceFeedItem device;

    private EulaListAdapter adapter;
    private RecyclerConfig listConfig;
    /**
     * Backing list shared with the adapter. It is created in populate, so it is null before init,
     * and index 0 is always the AddressViewData that setAddress casts.
     */
    private List<ModelAbstract> items;
    /**
     * At most one selected event and one marker exist at a time; onItemOpened replaces both.
     */
    private DeviceFeedItem selectedItem;
    private Marker marker;

    public DeviceDetailViewModel(BaseActivity activity, DeviceFeedItem device, FeedDataSource feedDataSource,
                                 Geocoder geocoder, UiMessenger uiMessenger) {
        super(activity, feedDataSource, geocoder, uiMessenger);

        this.viewHelper = uiMessenger;
        this.device = device;

        adapter = new EulaListAdapter();
        adapter.addDelegate(new EventAdapter(activity, this));
        adapter.addDelegate(new AddressAdapter(activity, this));
        // Footer and header rows have no model data; these delegates are matched only by the
        // private marker classes at the end of this class.
        adapter.addDelegate(new ItemDelegate<FooterModel>(FooterModel.class, activity, LayoutIds.layout_empty_footer, null));
        adapter.addDelegate(new ItemDelegate<HeaderModel>(HeaderModel.class, activity, LayoutIds.layout_group_header, null) {
            @Override
            public void onBindView(HeaderModel model, BindingHolder binding) {
                // The header binds a fixed title string, and executePendingBindings applies it
                // immediately instead of waiting for the next frame.
                binding.getBinding().setVariable(BindingIds.title, DeviceDetailViewModel.this.getString(ResourceIds.details_title));
                binding.getBinding().executePendingBindings();
            }
        });

        RecyclerConfig.RecyclerConfigBuilder builder = new RecyclerConfig.RecyclerConfigBuilder(adapter);
        builder.addItemDecoration(new FeedItemDecoration(activity));
        listConfig = builder.build(activity);

        isBusiness.set(device.getCategory() == Category.Business);
    }

    public RecyclerConfig getListConfig() {
        return listConfig;
    }

    public Observable<Object> eventStream() {
        return eventSubject;
    }

    /**
     * Replaces items with a fresh list holding only the address row, so each call drops any feed
     * rows already shown and requests the feed again.
     */
    protected void populate() {
        title.set(BaseModelAdapter.formatDuration(getContext(), device.getDuration()));
        items = new ArrayList<>();
        items.add(new AddressViewData(hasLocation()));
        adapter.setItems(items);
        adapter.notifyDataSetChanged();

        // The subclass hook runs after the address row is in the adapter and before the feed
        // request starts.
        onContentLoaded();
        loadDeviceFeed();
    }

    public void init() {
        populate();
    }

    public void onResume() {
    }

    @Override
    public void onMapInitialized() {
        mapView.setMyLocationEnabled(true);
    }

    public void setMap(BaseMapView mapView, MapFactory map) {
        this.mapView = mapView;
        this.map = map;
    }

    public void share() {
        shareItem(device);
    }

    /**
     * Appends after the address row. With one existing row and three events, items grows to 1 + 1
     * + 3 + 1 = 6, and the insert starts at 6 - 3 - 2 = 1 with count 5, covering positions 1 to 5.
     */
    private void showDeviceFeed(List<DeviceFeedItem> items) {
        // A null list, which the error path passes, is handled the same as an empty one: only a
        // footer is added.
        boolean hasEvents = items != null && items.size() != 0;
        if (hasEvents) {
            this.items.add(new HeaderModel());
            this.items.addAll(items);
            this.items.add(new FooterModel());
            adapter.setItems(this.items);
            adapter.notifyItemRangeInserted(this.items.size() - items.size() - 2, items.size() + 2);
        } else {
            this.items.add(new FooterModel());
            adapter.setItems(this.items);
            adapter.notifyItemInserted(this.items.size() - 1);
        }
    }

    private void loadDeviceFeed() {
        // Events are fetched on the io scheduler and delivered on the main thread, so
        // showDeviceFeed changes items and the adapter on the main thread.
        Single<List<DeviceFeedItem>> observable = mapLoader.getDeviceEvents(device.getRefId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        AuthAwareListHandler<List<DeviceFeedItem>> handler = new AuthAwareListHandler<List<DeviceFeedItem>>(getBaseActivity()) {
            @Override
            public void onSuccess(List<DeviceFeedItem> list) {
                DeviceDetailViewModel.this.showDeviceFeed(list);
            }

            @Override
            public void onError(Throwable t) {
                // A failed load is logged at debug level and then shown as an empty feed, so the
                // footer still appears.
                Timber.d(t);
                DeviceDetailViewModel.this.showDeviceFeed(null);
            }
        };

        observable.subscribeWith(handler);
        // The handler is registered with the base class as a disposable alongside the
        // subscription.
        registerDisposable(handler);
    }

    // Hook for subclasses, called after the address row is shown.
    protected void onContentLoaded() {
    }

    // Subclasses that can show the items on the map return true.
    protected boolean hasLocation() {
        return false;
    }

    /**
     * Casts index 0, so populate must have run. notifyItemChanged(0) redraws only the address row.
     */
    protected void setAddress(AddressContainer address) {
        ((AddressViewData) items.get(0)).setAddressContainer(address);
        adapter.notifyItemChanged(0);
    }

    @Override
    public void onFirstAddressClick() {

    }

    @Override
    public void onSecondAddressClick() {

    }

    @Override
    public void onItemOpened(DeviceFeedItem item) {
        // Without location support, opening an event does nothing, not even checking the row.
        if (!hasLocation()) {
            return;
        }

        if (marker != null) {
            mapView.removeMarker(marker);
        }

        // Clears the check on the previous event and redraws its row before the new one is
        // checked.
        if (selectedItem != null) {
            ((EventItem) selectedItem).setChecked(false);
            adapter.notifyItemChanged(items.indexOf(selectedItem));
        }

        // Cast assumes every opened item is an EventItem, which the event rows supply.
        EventItem deviceFeedItem = (EventItem) item;
        deviceFeedItem.setChecked(true);
        adapter.notifyItemChanged(items.indexOf(item));
        selectedItem = item;

        LatLng coord = deviceFeedItem.getCoordinate();

        // The marker uses the map's marker delegate, a red pin icon and the secondary pane.
        Marker.MarkerBuilder builderDestination = new Marker.MarkerBuilder<>(map.getMarkerDelegate());
        builderDestination.setPosition(new LatLng(coord.getLatitude(), coord.getLongitude()));
        builderDestination.setIcon(ResourceImageLoader.loadBitmap(getContext(), DrawableIds.ic_pin_red));
        builderDestination.setLayer(MapPane.SECONDARY);
        marker = builderDestination.build();
        mapView.addMarker(marker);

        // Centres on the event at a fixed zoom level of 15, then signals subscribers of
        // eventStream.
        mapView.animateCenterZoom(coord, 15);
        eventSubject.onNext(new Object());
    }

    @Override
    public void onCategorizeClicked(DeviceFeedItem item) {

    }

    @Override
    public void onDeleteClicked(DeviceFeedItem item) {

    }

    @Override
    public void onShareClicked(DeviceFeedItem item) {

    }

    private class HeaderModel extends ModelAbstract {
    }

    private class FooterModel extends ModelAbstract {

    }
}
