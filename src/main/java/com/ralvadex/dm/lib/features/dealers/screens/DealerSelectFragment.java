/*
 * Shows a searchable dealer list under a toolbar. It is backed by the injected
 * BaseDealerSearchFragment object, which supplies the title, items, data state and
 * delete-favourite events. onViewCreated sets up the toolbar, a CompositeAdapter with title,
 * loading and dealer renderers, and a scroll listener that asks for more pages near the end.
 * onStart then calls init with activity-bound RxPermissions and the fragment arguments each time
 * the fragment starts. Dealer clicks, favourite toggles, distance taps and the search action go to
 * the presenter, and removing a favourite waits for confirmation in a dialog.
 */
package com.ralvadex.dm.lib.features.dealers.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.adapter.CompositeAdapter;
import app.sticky.title.TitleAdapter;
import app.ui.base.BaseFragment;
import app.ui.dialog.AppDialog;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerFavoriteAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerTelematicsAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.ListTitleWithButtonAdapter;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;
import com.google.android.material.appbar.AppBarLayout;

public class DealerSelectFragment extends BaseFragment {

    /**
     * Must be set before onCreate, which registers it with BaseFragment.
     */
    BaseDealerSearchFragment viewModel;
    UiMessenger valuesFormatter;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private DataContainer dataContainer;

    protected void updateFavorite(DealerShort dealer) {
        viewModel.updateFavorite(dealer);
    }

    /**
     * Returns a new adapter with four renderers and no items; onViewCreated fills it afterwards.
     * The loading renderer has no bind hook here, because the scroll listener drives paging
     * instead.
     */
    protected CompositeAdapter<ModelAbstract> createAdapter() {
        CompositeAdapter<ModelAbstract> adapter = new CompositeAdapter<>();

        adapter.registerRenderer(new ListTitleWithButtonAdapter(getContext(), item -> {
            viewModel.onShowAllFavouritesClick();
        }));

        adapter.registerRenderer(new TitleAdapter(getContext()));
        adapter.registerRenderer(new DealerTelematicsAdapter(getContext()));

        adapter.registerRenderer(new DealerFavoriteAdapter(getContext(), valuesFormatter, new DealerFavoriteAdapter.DealerActionListener() {
            @Override
            public void onItemClick(ModelAbstract model, int position) {
                // The model is cast without a check and is assumed to be a DealerShort.
                viewModel.onDealerSelected((DealerShort) model);
            }

            @Override
            public void onFavoriteClick(ModelAbstract model, int position) {
                // Models that are not DealerShort are ignored instead of being cast.
                if(model instanceof DealerShort){
                    viewModel.onUpdateFavorite((DealerShort) model);
                }
            }

            @Override
            public void onDistanceClick(ModelAbstract model, int position) {
                viewModel.onDealerDistanceClick((DealerShort) model);
            }
        }));

        return adapter;
    }

    public UiMessenger getValuesFormatter() {
        return valuesFormatter;
    }

    public BaseDealerSearchFragment getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, before any view exists.
        registerViewModel(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_dealer_select, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so returning to the screen repeats init with a new RxPermissions.
        // onViewCreated has already run by then, so the subscriptions are in place.
        viewModel.init(new com.tbruyelle.rxpermissions2.RxPermissions(getBaseActivity()), getArguments());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        AppBarLayout appBarLayout = view.findViewById(ViewIds.appBarLayout);
        toolbar = view.findViewById(ViewIds.toolbar);
        dataContainer = view.findViewById(ViewIds.data_container);
        recyclerView = view.findViewById(ViewIds.rv_items);

        toolbar.setTitle(viewModel.getTitleResId());
        toolbar.inflateMenu(MenuIds.search_menu);
        MenuItem searchManuItem = toolbar.getMenu().findItem(ViewIds.action_search);
        // Removes any action view from the menu item, so tapping search is a plain menu click that
        // onMenuItemSelected forwards.
        searchManuItem.setActionView(null);
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        toolbar.setOnMenuItemClickListener(this::onMenuItemSelected);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        CompositeAdapter<ModelAbstract> adapter = createAdapter();

        recyclerView.setAdapter(adapter);

        // Requests the next page once the end of the list is almost reached
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // With 20 items the threshold is 18, so a last visible position of 18 or 19 calls
                // onLoadMore. The check runs on every scroll-state change, including the change to
                // idle. With no rows, -1 >= -2 is also true.
                if (lastVisibleItem >= totalItemCount - 2) {
                    viewModel.onLoadMore();
                }
            }
        });

        // Subscribed after the adapter is attached. Delete events open the confirmation dialog
        // directly.
        registerDisposable(viewModel.getDataState().subscribe(this::showDataState),
                viewModel.getDeleteFavouriteEvent().subscribe(this::showDeleteDialog)
        );

        // Items are set last, after the renderers and subscriptions are in place.
        adapter.setItems(viewModel.getItems());
    }

    protected boolean onMenuItemSelected(MenuItem item) {
        if(item.getItemId() == ViewIds.action_search){
            viewModel.onSearchClick();
            return true;
        }
        // Items other than search are reported as not handled.
        return false;
    }

    protected void showDataState(DataState dataState) {
        dataContainer.setDataState(dataState);
    }

    /**
     * Only the positive button removes the favourite, through updateFavorite; the negative button
     * and a cancel only close the dialog.
     */
    protected void showDeleteDialog(DealerShort event) {
        AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(getContext());
        builder.setIcon(ContextCompat.getDrawable(getContext(), DrawableIds.ic_cancel));
        builder.setBackgroundColor(ContextCompat.getColor(getContext(), ColorResources.dialog_attention));
        builder.setDescription(getString(ResourceIds.setting_dealers_dialog_delete_desc));
        builder.setPositiveText(ResourceIds.remove);
        builder.setPositiveListener((dialog, which) -> updateFavorite(event));
        builder.setNegativeText(ResourceIds.cancel);
        builder.setNegativeListener((dialog, which) -> dialog.dismiss());
        builder.setCancelListener(dialogInterface -> dialogInterface.dismiss());
        builder.build().show();
    }

}
