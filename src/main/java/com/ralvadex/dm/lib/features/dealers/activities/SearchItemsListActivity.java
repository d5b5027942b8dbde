/*
 * Lists dealer or employee search results in a RecyclerView. onCreate finds the layout's toolbar,
 * data container and list, and installs a composite adapter built by createAdapter. It subscribes
 * to the view model's data state and delete-favourite events, then reads the launch extras to
 * configure the view model, set the title and pass the search text to the adapters. User actions
 * flow back to the view model: item taps, favourite and distance taps, reaching the loading row,
 * and confirming the delete dialog. createAdapter, showDeleteFavouriteDialog, onDataStateChanged
 * and updateFavorite are protected, so a subclass can replace any step.
 */
package com.ralvadex.dm.lib.features.dealers.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.dialog.AppDialog;
import app.ui.adapter.CompositeAdapter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.news.ui.ListDividerDecoration;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerFavoriteAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerTelematicsAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.EmployeeSearchAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.LoadingMoreViewHolder;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersScreenRouter;
import com.ralvadex.dm.lib.features.dealers.search.DealerSearchViewModel;
import com.ralvadex.dm.lib.features.search.model.SearchInfoType;
import com.ralvadex.dm.lib.features.telematics.ui.model.TimelineModel;

public class SearchItemsListActivity extends BaseActivity {

    /**
     * Used by onCreate, the adapter callbacks and the dialog path, and exposed through
     * getViewModel.
     */
    DealerSearchViewModel viewModel;

    /**
     * Passed to DealerFavoriteAdapter in createAdapter, so it must already be injected when
     * onCreate runs.
     */
    UiMessenger valuesFormatter;

    /**
     * Null until onCreate reads the extras; createAdapter runs before that and so first gives both
     * adapters null.
     */
    protected String searchText;

    DealersScreenRouter navigator;

    private Toolbar toolbar;
    private DataContainer dataContainer;
    private RecyclerView recyclerView;

    /**
     * Set by createAdapter; onCreate later updates their search text from the extras.
     */
    protected DealerFavoriteAdapter dealersAdapter;
    protected EmployeeSearchAdapter employeesAdapter;

    protected void setTitleForType(SearchInfoType type) {
        // type must not be null, since a switch on a null enum throws NullPointerException; any
        // other type keeps the current title.
        switch (type) {
            case Dealers:
                toolbar.setTitle(ResourceIds.nav_contacts);
                break;
            case Employees:
                toolbar.setTitle(ResourceIds.dealer_masters);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.fragment_list;
    }

    public UiMessenger getValuesFormatter() {
        return valuesFormatter;
    }

    public DealerSearchViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onBackPressed() {
        viewModel.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigator(navigator);

        // These views must exist in fragment_list. dataContainer is set here, before the dataState
        // subscription below can call onDataStateChanged.
        toolbar = findViewById(ViewIds.toolbar);
        dataContainer = findViewById(ViewIds.data_container);
        recyclerView = findViewById(ViewIds.rv_items);

        // The up arrow takes the same path as the system back, through onBackPressed to the view
        // model.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // createAdapter must run before the adapter is attached, since it creates the sub-adapters
        // that the code below refers to.
        CompositeAdapter<ModelAbstract> adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration(this));

        // Data-state changes go to the container, and each delete-favourite event opens the
        // confirmation dialog.
        registerDisposable(
                viewModel.dataState.observe().subscribe(this::onDataStateChanged),
                viewModel.getDeleteFavouriteEvent().subscribe(this::showDeleteFavouriteDialog)
        );
        // The adapter shows the view model's item list; with no extras, configure is never called
        // and the list stays as the view model holds it.
        adapter.setItems(viewModel.getItems());

        final Bundle args = getIntent().getExtras();
        if (args != null) {
            // A missing SEARCH_TYPE yields null, which setTitleForType cannot handle; a missing
            // IS_FOR_SELECT yields false and a missing SEARCH_TEXT yields null.
            final SearchInfoType type =
                    (SearchInfoType) args.getSerializable("SEARCH_TYPE");
            searchText = args.getString("SEARCH_TEXT");
            final boolean isForSelect =
                    args.getBoolean("IS_FOR_SELECT");
            viewModel.configure(new com.tbruyelle.rxpermissions2.RxPermissions(this), type, searchText, isForSelect);

            setTitleForType(type);

            // These calls replace the null search text the adapters received in createAdapter. An
            // override of createAdapter may leave either adapter null, which these checks allow.
            if (dealersAdapter != null) {
                dealersAdapter.setSearchText(searchText);
            }
            if (employeesAdapter != null) {
                employeesAdapter.setSearchText(searchText);
            }
        }
    }

    protected CompositeAdapter<ModelAbstract> createAdapter() {
        CompositeAdapter<ModelAbstract> adapter = new CompositeAdapter<>();
        // valuesFormatter must be injected by now; the listener forwards each dealer action to the
        // view model.
        dealersAdapter = new DealerFavoriteAdapter(this, valuesFormatter, new DealerFavoriteAdapter.DealerActionListener() {
            @Override
            public void onItemClick(ModelAbstract model, int position) {
                viewModel.onItemClick(model);
            }

            @Override
            public void onFavoriteClick(ModelAbstract dealer, int position) {
                // Models other than DealerShort are ignored for favourite taps.
                if (dealer instanceof DealerShort) {
                    viewModel.onUpdateFavorite(((DealerShort) dealer));
                }
            }

            @Override
            public void onDistanceClick(ModelAbstract dealer, int position) {
                // This cast assumes the model is a DealerShort; any other type throws
                // ClassCastException.
                viewModel.onDealerDistanceClick(((DealerShort) dealer));
            }
        });
        dealersAdapter.setSearchText(searchText);

        // Employee taps use the same onItemClick as dealer taps.
        employeesAdapter = new EmployeeSearchAdapter(this, item -> viewModel.onItemClick(item));
        employeesAdapter.setSearchText(searchText);

        adapter.registerRenderer(dealersAdapter);
        adapter.registerRenderer(employeesAdapter);
        // Each bind of the loading row asks the view model for more items. This fires on every
        // rebind, so onLoadMore also receives repeated calls while a page is still loading.
        adapter.registerRenderer(new DealerTelematicsAdapter(this) {
            @Override
            public void onBindView(TimelineModel item, LoadingMoreViewHolder holder) {
                super.onBindView(item, holder);
                viewModel.onLoadMore();
            }
        });
        return adapter;
    }

    protected void showDeleteFavouriteDialog(DealerShort dealer) {
        // Built for one dealer from a delete-favourite event.
        AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(this);
        builder.setIcon(ContextCompat.getDrawable(this, DrawableIds.ic_cancel));
        builder.setIconColor(ContextCompat.getColor(this, ColorResources.dialog_attention));
        builder.setDescription(getString(ResourceIds.setting_dealers_dialog_delete_desc));
        builder.setPositiveText(ResourceIds.remove);
        // Only the positive button changes the favourite, through updateFavorite; the negative
        // button and cancel just close the dialog, and the dealer stays as it was.
        builder.setPositiveListener((dlg, btn) -> updateFavorite(dealer));
        builder.setNegativeText(ResourceIds.cancel);
        builder.setNegativeListener((dlg, btn) -> dlg.dismiss());
        builder.setCancelListener(dlg -> dlg.dismiss());
        builder.build().show();
    }

    protected void onDataStateChanged(DataState state) {
        // Called for each dataState emission; the container is assigned in onCreate before the
        // subscription is made.
        dataContainer.setDataState(state);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Sits between the dialog's confirm button and the view model, so a subclass can change what
     * confirming does.
     */
    protected void updateFavorite(DealerShort dealer) {
        viewModel.updateFavorite(dealer);
    }
}
