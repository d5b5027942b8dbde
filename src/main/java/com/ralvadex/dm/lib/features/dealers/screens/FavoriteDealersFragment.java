/*
 * Screen listing the user's favorite dealers, with a toolbar offering search, a filter action and
 * back navigation. Every user action is forwarded to the injected DealersListUpdater, which
 * receives the load-more, filter, search, open and delete requests; the fragment renders what it
 * emits. onViewCreated wires the views, builds the adapter over the view model's items, and calls
 * init with an RxPermissions helper and the IS_FOR_SELECT argument. It then subscribes to the data
 * state and loading streams. Removing a favorite always goes through a confirmation dialog first.
 */
package com.ralvadex.dm.lib.features.dealers.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.ui.adapter.CompositeAdapter;
import app.ui.base.BaseFragment;
import app.ui.dialog.AppDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.news.ui.ListDividerDecoration;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerFavoriteAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerTelematicsAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.LoadingMoreViewHolder;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.search.DealersListUpdater;
import com.ralvadex.dm.lib.features.telematics.ui.model.TimelineModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FavoriteDealersFragment extends BaseFragment {

    /**
     * Package-private, like valuesFormatter, so FavoriteDealersFragmentMembersInjector can assign
     * it directly. Both stay null until that injector has run.
     */
    DealersListUpdater viewModel;

    private DataContainer dataContainer;
    private RecyclerView listView;

    private Toolbar toolbar;
    UiMessenger valuesFormatter;

    /**
     * Created in onViewCreated from the base activity and handed to the view model in init.
     */
    private RxPermissions activityHelper;

    /**
     * Needs listView to be set, so it runs only after onViewCreated has looked it up.
     */
    protected void setupList() {
        CompositeAdapter adapter = new CompositeAdapter();
        adapter.setItems(viewModel.getItems());
        // Every bind of the loading row calls onLoadMore, so paging is driven by that row being
        // bound. A row that is bound again causes another call.
        adapter.registerRenderer(new DealerTelematicsAdapter(
                getContext()) {
            @Override
            public void onBindView(TimelineModel itemModel,
                    LoadingMoreViewHolder holder) {
                super.onBindView(itemModel, holder);
                viewModel.onLoadMore();
            }
        });
        // Tapping a dealer row opens the dealer through the view model. Tapping the favorite icon
        // asks for confirmation instead of deleting at once.
        adapter.registerRenderer(new DealerFavoriteAdapter(getContext(), valuesFormatter,
                new DealerFavoriteAdapter.DealerActionListener() {

                    @Override
                    public void onItemClick(ModelAbstract item, int position) {
                        viewModel.onDealerClick((DealerShort) item);
                    }

                    @Override
                    public void onFavoriteClick(ModelAbstract item, int position) {
                        showDeleteDialog((DealerShort) item);
                    }

                    @Override
                    public void onDistanceClick(ModelAbstract item, int position) {

                    }
                }));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listView.setLayoutManager(layoutManager);
        listView.addItemDecoration(new ListDividerDecoration(getContext()));
        listView.setAdapter(adapter);
    }

    protected void browseDealers() {
        viewModel.onBrowseDealers();
    }

    public RecyclerView getListView() {
        return listView;
    }

    public UiMessenger getValuesFormatter() {
        return valuesFormatter;
    }

    public DealersListUpdater getViewModel() {
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_favorite_dealers_list, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the view model to BaseFragment before its streams are used below.
        registerViewModel(viewModel);
        dataContainer = view.findViewById(R.id.data_container);
        listView = (RecyclerView) view.findViewById(R.id.list_view);

        // Both the browse button and the title open dealer browsing.
        view.findViewById(R.id.browse_dealers).
                setOnClickListener(view1 -> browseDealers());
        view.findViewById(R.id.title_view).
                setOnClickListener(view1 -> browseDealers());

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.dealers_favourites);
        toolbar.inflateMenu(R.menu.dealers_favourites);
        toolbar.setOnMenuItemClickListener(this::onMenuItemSelected);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(view1 -> {
            viewModel.onBack();
        });

        MenuItem filterItem = toolbar.getMenu().findItem(R.id.action_filter_dealer);
        MenuItem searchItem = toolbar.getMenu().findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // search_edit_frame is the AppCompat SearchView's inner edit area, whose visibility
        // follows the search field opening and closing.
        View searchFrame = searchView.findViewById(androidx.appcompat.R.id.search_edit_frame);

        // The filter action is hidden while the search field is expanded
        searchFrame.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    // Starts at -1, which no View visibility constant uses, so the first layout
                    // pass always sets the filter item's visibility.
                    int lastVisibility = -1;

                    @Override
                    public void onGlobalLayout() {
                        int currentVisibility = searchFrame.getVisibility();
                        //onVisibilityChanged
                        if (currentVisibility != lastVisibility) {

                            if (currentVisibility == View.VISIBLE) {
                                filterItem.setVisible(false);
                            } else {
                                filterItem.setVisible(true);
                            }
                            lastVisibility = currentVisibility;
                        }
                    }
                });

        // Only a submitted query reaches the view model; typing alone does not search.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                viewModel.search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves text changes to SearchView's default handling.
                return false;
            }
        });

        setupList();

        activityHelper = new RxPermissions(
                getBaseActivity());

        // IS_FOR_SELECT defaults to false when the fragment has no arguments or the key is absent.
        Bundle b = getArguments();
        boolean isForSelect=false;
        if (b!=null) {
            isForSelect = b.getBoolean("IS_FOR_SELECT", false);
        }
        // init receives the permissions helper and whether the list is opened to pick a dealer.
        viewModel.init(activityHelper, isForSelect);

        // Both streams are observed on the main thread since they update views; data state errors
        // go to timber.log.Timber.a, and loading has no error handler.
        registerDisposable(viewModel.getDataState()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::renderDataState, timber.log.Timber::d),

                viewModel.getLoading()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateFilterIcon));
    }

    /**
     * Only the filter action is consumed. Any other item returns false, so the toolbar can handle
     * it elsewhere.
     */
    protected boolean onMenuItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_filter_dealer) {

            viewModel.onFilterClick();
            return true;
        } else {
            return false;
        }
    }

    /**
     * true shows ic_filters_on and false shows ic_filters. The null check covers a menu that has
     * no filter item.
     */
    protected void updateFilterIcon(Boolean on) {

        MenuItem filterItem = toolbar.getMenu().findItem(R.id.action_filter_dealer);

        if (filterItem != null) {
            int filterIconResId = on
                    ? R.drawable.ic_filters_on
                    : R.drawable.ic_filters;

            filterItem.setIcon(filterIconResId);
        }
    }

    protected void renderDataState(DataState dataState) {
        dataContainer.setDataState(dataState);
    }

    /**
     * The dealer is removed only through the positive button. The negative button and a cancel
     * both just dismiss the dialog, leaving the favorite in place.
     */
    protected void showDeleteDialog(DealerShort dealer) {

        AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(getContext());

        builder.setIcon(androidx.core.content.ContextCompat.getDrawable(getContext(),
                R.drawable.ic_cancel));

        builder.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(),
                R.color.dialog_attention));

        builder.setDescription(
                getString(R.string.setting_dealers_dialog_delete_desc));

        builder.setPositiveText(R.string.remove);
        builder.setPositiveListener(
                (dialog, which) -> viewModel.deleteFavourite(dealer));

        builder.setNegativeText(R.string.cancel);
        builder.setNegativeListener(
                (dialog, which) -> dialog.dismiss());

        builder.setCancelListener(
                dialog -> dialog.dismiss());

        builder.build().show();
    }
}
