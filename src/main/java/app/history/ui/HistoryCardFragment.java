/*
 * Shows one history feed item on a card with a map and a collapsing app bar. newInstance stores
 * the item's bundle as the fragment arguments. onViewCreated reads the item back under "payload",
 * builds a DeviceDetailViewModel from it and the injected collaborators, and wires that view model
 * to the map, the data binding and the activity. It then listens for the view model's events to
 * expand the app bar, logs which item type was opened, locks the app bar against dragging and
 * finally calls init.
 */
package app.history.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.R;
import app.ui.binding.HistoryCardBinding;
import devicestate.ui.DeviceFeedFormatter;
import app.telematics.feed.FeedDataSource;
import app.history.filter.DeviceDetailViewModel;
import app.analytics.ResourcePair;
import app.ui.base.BaseFragment;
import app.ui.geo.Geocoder;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.map.MapFactory;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeedItem;
import com.google.android.material.appbar.AppBarLayout;

public class HistoryCardFragment extends BaseFragment {

    /**
     * Package-private so HistoryCardFragmentMembersInjector can assign this field and the other
     * unmarked ones; they are null until injection has run.
     */
    MapFactory mapProvider;
    private DeviceDetailViewModel viewModel;
    FeedDataSource historyStore;
    Geocoder geocoder;
    UiMessenger dialogs;
    ScreenPresenter screenPresenter;
    private HistoryCardBinding binding;

    /**
     * The arguments are the item's own bundle, and onViewCreated continues only if that bundle
     * holds the item under the key "payload".
     */
    public static HistoryCardFragment newInstance(DeviceFeedItem item) {
        HistoryCardFragment fragment = new HistoryCardFragment();
        fragment.setArguments(item.getBundle());
        return fragment;
    }

    private void expandAppBar() {
        binding.appBar.setExpanded(true);
    }

    /**
     * Works only after onViewCreated has built viewModel; before that, or after the activity was
     * finished for a missing item, viewModel is still null.
     */
    public void shareHistory() {
        viewModel.share();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = HistoryCardBinding.bind(view);
        DeviceFeedItem item = null;
        // Both a missing arguments bundle and a bundle without the "payload" key leave item null.
        if (getArguments() != null && getArguments().containsKey("payload")) {
            item = (DeviceFeedItem) getArguments().getSerializable("payload");
        }
        // With nothing to show, the hosting activity is finished and the rest of the setup is
        // skipped, so viewModel is never created.
        if (item == null) {
            getBaseActivity().finish();
            return;
        }

        viewModel = DeviceFeedFormatter.createTimelineItem(getBaseActivity(), item, historyStore, geocoder, dialogs, screenPresenter);
        // The view model is registered as the map listener before the map is attached, so it is
        // already in place when the map reports that it is initialized.
        binding.mapView.setOnMapInitializedListener(viewModel);
        binding.mapView.attachMapWithOptions(getChildFragmentManager(), mapProvider);
        viewModel.setMap(binding.mapView, mapProvider);
        binding.setViewModel(viewModel);
        getBaseActivity().registerViewModel(viewModel);
        // Whatever value the event stream emits, the app bar is expanded; the subscription goes to
        // registerDisposable instead of being held here.
        registerDisposable(viewModel.eventStream().subscribe(o -> {
            expandAppBar();
        }));
        // Each of the three types logs the same event with a different Type value, for example
        // ROUTE sends (Type, Route); any other type logs nothing.
        if (item.getItemType() == DeviceFeedItem.Type.ROUTE) {
            analytics.logEvent(R.string.HistoryItem_Main_ScreenOpened, new ResourcePair[]{new ResourcePair(R.string.Type, R.string.Route)});
        } else if (item.getItemType() == DeviceFeedItem.Type.PARKING) {
            analytics.logEvent(R.string.HistoryItem_Main_ScreenOpened, new ResourcePair[]{new ResourcePair(R.string.Type, R.string.Parking)});
        } else if (item.getItemType() == DeviceFeedItem.Type.TOWING) {
            analytics.logEvent(R.string.HistoryItem_Main_ScreenOpened, new ResourcePair[]{new ResourcePair(R.string.Type, R.string.Towing)});
        }
        // The cast requires the app bar to sit directly inside a CoordinatorLayout. Otherwise it
        // throws ClassCastException.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        // Keep the app bar from being dragged by touch.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return false;
            }
        });
        layoutParams.setBehavior(behavior);
        // init runs only after the map, binding, activity registration and event subscription are
        // all set up.
        viewModel.init();
        view.findViewById(R.id.score_view).setOnClickListener((v) -> viewModel.onResume());
    }

}
