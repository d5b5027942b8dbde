/*
 * Shows the news feed. onViewCreated sets up the toolbar and a RecyclerView whose CompositeAdapter
 * renders one shared ObservableList, then subscribes to the view model for items, load state and
 * single-item changes. Scrolling to the end asks for the next page, and clicks and likes go
 * straight to the view model. The filter action opens the filter screen and reloads the feed on an
 * OK result. viewModel must be injected before onViewCreated, because every step there uses it.
 */
package com.ralvadex.dm.lib.features.news.inject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.LayoutIds2;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.adapter.CompositeAdapter;
import app.ui.base.BaseFragment;

import com.ralvadex.dm.lib.commons.model.CommonSearchItem;
import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.features.news.activities.NewsFilterActivity;
import com.ralvadex.dm.lib.features.news.feed.NewsSearchViewModel;
import com.ralvadex.dm.lib.features.news.model.NewsSearchItem;
import com.ralvadex.dm.lib.features.news.model.SpecialDealSearchItem;
import com.ralvadex.dm.lib.features.news.ui.NewsAdapter;
import com.ralvadex.dm.lib.features.news.ui.RecommendedVideoAdapter;
import com.ralvadex.dm.lib.features.news.ui.listeners.ItemClickListener;
import com.ralvadex.dm.lib.features.news.ui.listeners.LikeClickListener;

/**
 * The news feed: news, videos and special offers of the providers chosen in the news filter,
 * loaded page by page as the list scrolls. A click opens the article; the filter item opens the
 * news filter, and the feed is loaded again when the filter is saved.
 */
public class NewsListFragment extends BaseFragment implements ItemClickListener, LikeClickListener {

    /**
     * Ties the filter screen's result back to onActivityResult; results that carry any other
     * request code are ignored.
     */
    static final int REQUEST_FILTER = 5201;

    NewsSearchViewModel viewModel;

    /**
     * Handed to the adapter once; each emission from observeItems is passed to set on this same
     * list, so the adapter is never given a new list object.
     */
    private final ObservableList<CommonSearchItem> items = new ObservableList<>();
    private CompositeAdapter<CommonSearchItem> adapter;
    private DataContainer dataContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_news_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerViewModel(viewModel);

        Toolbar toolbar = view.findViewById(ViewIds.toolbar);
        toolbar.setTitle(ResourceIds.nav_news);
        toolbar.inflateMenu(LayoutIds2.dealers_news);
        // The shared menu includes a search action that this screen hides; only the filter action
        // is handled.
        toolbar.getMenu().findItem(ViewIds.action_search).setVisible(false);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);

        dataContainer = view.findViewById(ViewIds.data_container);
        RecyclerView recyclerView = view.findViewById(ViewIds.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CompositeAdapter<>();
        // Renderers are chosen by item class: news and special deals share NewsAdapter with the
        // same binder config, while videos use RecommendedVideoAdapter.
        adapter.registerRenderer(new NewsAdapter<>(getContext(), NewsSearchItem.class,
                viewModel.getBinderConfig(), this, this));
        adapter.registerRenderer(new NewsAdapter<>(getContext(), SpecialDealSearchItem.class,
                viewModel.getBinderConfig(), this, this));
        adapter.registerRenderer(new RecommendedVideoAdapter(getContext(), this));
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Runs on every scroll event while the last item is visible, so onLoadMore can be
                // called many times in a row. With 20 items, reaching position 19 triggers it.
                // With an empty list the bound is -1, which even the no-item result of -1 meets.
                if (layoutManager.findLastVisibleItemPosition() >= items.size() - 1) {
                    viewModel.onLoadMore(false);
                }
            }
        });

        // Errors are only logged with Timber, and an error ends that one stream's subscription.
        registerDisposable(
                viewModel.observeItems().subscribe(list -> items.set(list), timber.log.Timber::e),
                viewModel.observeDataState().subscribe(dataContainer::setDataState, timber.log.Timber::e),
                viewModel.observeChangedPosition().subscribe(adapter::notifyItemChanged, timber.log.Timber::e));

        // Every newly created view starts a fresh load with a null query.
        viewModel.search(null);
    }

    protected boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == ViewIds.action_filter) {
            startActivityForResult(new Intent(getContext(), NewsFilterActivity.class), REQUEST_FILTER);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen leaves the feed as it is; only RESULT_OK reloads it.
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
            viewModel.search(null);
        }
    }

    @Override
    public void onItemClick(CommonSearchItem item) {
        viewModel.onItemClick(item);
    }

    @Override
    public void onLikeClick(CommonSearchItem item, boolean like) {
        viewModel.onLikeClick(item, like);
    }
}
