/*
 * A search screen for news-related items. In onCreate the fragment asks for an options menu, and
 * the menu's SearchView sends each submitted query, lowercased, to viewModel.search. onViewCreated
 * registers the view model with the activity, then builds the toolbar and the multi-type list, and
 * only then subscribes to the view model's item, data-state, load-more and changed-position
 * streams. The stream callbacks use the adapter, so the list must be built first. Clicks, likes,
 * scroll paging and retry taps all go back to the same view model.
 */
package com.ralvadex.dm.lib.features.news.inject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;
import app.ui.adapter.item.EmptyItemBinder;
import app.ui.adapter.EulaListAdapter;
import app.ui.adapter.item.LoadingRenderer;
import app.ui.adapter.item.ScrollListener;

import com.ralvadex.dm.lib.commons.model.CommonSearchItem;
import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.commons.ui.DividerDecoration;
import com.ralvadex.dm.lib.features.dealers.adapters.EmployeeSearchAdapter;
import com.ralvadex.dm.lib.features.news.model.NewsSearchItem;
import com.ralvadex.dm.lib.features.news.model.SpecialDealSearchItem;
import com.ralvadex.dm.lib.features.news.feed.NewsSearchViewModel;
import com.ralvadex.dm.lib.features.news.ui.RecommendedVideoAdapter;
import com.ralvadex.dm.lib.features.news.ui.NewsItemBinder;
import com.ralvadex.dm.lib.features.news.ui.listeners.ItemClickListener;
import com.ralvadex.dm.lib.features.news.ui.listeners.LikeClickListener;

public class SearchFragment extends BaseFragment implements LoadingRenderer.OnRepeatListener, ItemClickListener, LikeClickListener {

    /**
     * Read in setupRecyclerView, the menu listener and onViewCreated, but never assigned here, so
     * it must be set before the view is created.
     */
    NewsSearchViewModel viewModel;
    private RecyclerView recyclerView;
    private EulaListAdapter adapter;
    private DataContainer dataContainer;
    private SearchView searchView;

    /**
     * Each delegate renders one kind of list item, and the two NewsItemBinder instances differ
     * only by item class. The fragment itself is passed as the click, like and retry listener.
     * This must run after recyclerView is looked up.
     */
    private void setupRecyclerView() {
        adapter = new EulaListAdapter();
        adapter.addDelegate(new EmptyItemBinder());
        adapter.addDelegate(new LoadingRenderer(LayoutIds.layout_timeline_card_load_more, getContext(), this));
        adapter.addDelegate(new NewsItemBinder(getContext(), NewsSearchItem.class, viewModel.getBinderConfig(),
                this, this));
        adapter.addDelegate(new NewsItemBinder(getContext(), SpecialDealSearchItem.class, viewModel.getBinderConfig(),
                this, this));
        adapter.addDelegate(new RecommendedVideoAdapter(getContext(), this));
        adapter.addDelegate(new EmployeeSearchAdapter(getContext(), this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // Stops one touch sequence from being split across two rows at once.
        recyclerView.setMotionEventSplittingEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ScrollListener() {
            @Override
            public void onLoadMore(int pageNumber, int loadedItemsCount) {
                timber.log.Timber.d("onLoadMore called");
                // Paging from scrolling passes false, while the retry path in repeat() passes
                // true.
                viewModel.onLoadMore(false);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and no SearchView exists.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.search_menu, menu);
        searchView = (SearchView) menu.findItem(ViewIds.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only a submitted query starts a search, and it is lowercased first; for example
                // "Ford" is searched as "ford". onQueryTextChange returns false, which leaves
                // typing to the SearchView's default handling.
                viewModel.search(query.toLowerCase());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        // Iconified by default, but setIconified(false) expands the view at once and focus is
        // requested, so the user can type without tapping the icon.
        searchView.setIconifiedByDefault(true);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_news_search, container, false);
    }

    @Override
    public void onItemClick(CommonSearchItem item) {
        viewModel.onItemClick(item);
    }

    @Override
    public void onLikeClick(CommonSearchItem item, boolean like) {
        viewModel.onLikeClick(item, like);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getBaseActivity().registerViewModel(viewModel);
        setupToolbar(view);

        dataContainer = view.findViewById(ViewIds.data_container);
        recyclerView = view.findViewById(ViewIds.recycler_view);

        setupRecyclerView();

        // The four subscriptions go to registerDisposable together. Items replace the adapter
        // contents with a full refresh. The item and load-more streams log errors through Timber;
        // the other two have no error handler.
        registerDisposable(viewModel.observeItems().subscribe(
                items -> {
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }, timber.log.Timber::d),
                viewModel.observeDataState().subscribe(state -> dataContainer.setDataState(state)),
                viewModel.observeLoadMoreState().subscribe(state -> {
                    // Maps the footer row: LOADING shows progress, ERROR shows the retry row that
                    // calls repeat(), and any other state hides it.
                    if (adapter != null) {
                        if (state == DataState.LOADING) {
                            adapter.showLoadMoreProgress();
                        } else if (state == DataState.ERROR) {
                            adapter.showLoadMoreError();
                        } else {
                            adapter.hideLoadMore();
                        }
                    }
                }, timber.log.Timber::d),
                viewModel.observeChangedPosition().subscribe(position -> adapter.notifyItemChanged(position)));
    }

    @Override
    public void repeat() {
        // Called by LoadingRenderer when the user taps retry on the error footer.
        viewModel.onLoadMore(true);
    }

    private void setupToolbar(View view) {
        Toolbar toolbar = view.findViewById(ViewIds.toolbar);
        toolbar.setTitle(ResourceIds.search);
        toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
        // Back navigation is handed to the activity's onBackPressed.
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        // Making the toolbar the support action bar is what places the options menu, and so the
        // search field, inside it.
        getBaseActivity().setSupportActionBar(toolbar);
    }
}
