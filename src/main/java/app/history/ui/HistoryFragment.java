/*
 * Shows the paged history list. A RecyclerView uses a CompositeAdapter whose renderers draw the
 * items from the presenter's observable list. Pulling to refresh reloads the filter, scrolling
 * asks for the next page and the toolbar's filter action is reported to the presenter. The
 * presenter's loading and filter-empty streams drive the refresh spinner and the filter icon, and
 * onStart forwards every fragment start to the presenter.
 */
package app.history.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;
import app.telematics.feed.FeedDataSource;
import app.history.filter.HistoryPresenter;
import app.ui.adapter.CompositeAdapter;
import app.ui.adapter.item.ScrollListener;
import app.ui.base.BaseFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.telematics.ui.LocationTrackingAdapter;
import com.ralvadex.dm.lib.features.telematics.ui.beginning.BeginningOfTimeAdapter;
import com.ralvadex.dm.lib.features.telematics.ui.parking.ParkingAdapter;
import com.ralvadex.dm.lib.features.telematics.ui.route.RouteAdapter;
import com.ralvadex.dm.lib.features.telematics.ui.towing.TowingAdapter;

import timber.log.Timber;

public class HistoryFragment extends BaseFragment {

    /**
     * Set by HistoryFragmentMembersInjector; the towing, route and parking renderers receive it.
     */
    FeedDataSource historyStore;
    HistoryPresenter viewModel;
    private MenuItem filterItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not just the first one, and after the base class has started.
        viewModel.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        registerViewModel(viewModel);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.layout_refresh);
        RecyclerView recyclerView = view.findViewById(R.id.list_history);
        BaseActivity activity = getBaseActivity();
        CompositeAdapter adapter = new CompositeAdapter<>();
        // The menu has to be inflated before the filter item is looked up, otherwise filterItem
        // would be null.
        toolbar.inflateMenu(R.menu.activity_history);
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        toolbar.setTitle(R.string.nav_history);
        toolbar.setOnMenuItemClickListener((item -> {
            if (item.getItemId() == R.id.action_filter) {
                viewModel.onFilterClicked();
                return true;
            }
            return false;
        }));
        filterItem = toolbar.getMenu().findItem(R.id.action_filter);
        // Without a BaseActivity, no navigation click is set and no renderers are registered,
        // although the adapter still receives the presenter's list.
        if (activity != null) {
            toolbar.setNavigationOnClickListener(v -> activity.getSidebar().open());

            adapter.registerRenderer(new BeginningOfTimeAdapter(activity));
            adapter.registerRenderer(new TowingAdapter(activity, historyStore, viewModel));
            adapter.registerRenderer(new RouteAdapter(activity, historyStore, viewModel));
            adapter.registerRenderer(new ParkingAdapter(activity, historyStore, viewModel));
            // Both callback arguments are ignored, so any toggle on the switch calls
            // enableLocationTracking.
            adapter.registerRenderer(new LocationTrackingAdapter(activity, (button, on) -> viewModel.enableLocationTracking()));
        }
        refreshLayout.setOnRefreshListener(() -> viewModel.reloadFilter());
        // The adapter receives the list object that the presenter returns and does not build its
        // own.
        adapter.setItems(viewModel.getObservableList());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Keeps up to 20 off-screen item views cached before they return to the shared pool.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.addOnScrollListener(new ScrollListener() {
            @Override
            public void onLoadMore(int dx, int dy) {
                viewModel.loadNextPage();
            }
        });
        recyclerView.setAdapter(adapter);
        registerDisposable(viewModel.isLoading().subscribe(refreshLayout::setRefreshing),
                viewModel.isFilterEmpty().subscribe(this::updateFilterIcon, Timber::d));
    }

    /**
     * An empty filter shows the plain filter icon, and any active filter shows the "on" variant.
     */
    protected void updateFilterIcon(boolean isEmpty) {
        filterItem.setIcon(isEmpty ? R.drawable.ic_filters : R.drawable.ic_filters_on);
    }

}
