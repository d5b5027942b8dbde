/*
 * Shows a dealer list in a RecyclerView whose rows come from FilteredDealersPresenter and are
 * drawn by several renderers on one CompositeAdapter. onViewCreated finds the views, builds the
 * list and subscribes to the presenter's data state and delete-favourite events. The presenter is
 * started through initViewModel, either from onViewCreated when the page is already visible or
 * later from setMenuVisibility. Row, favourite and distance taps go back to the presenter.
 * Removing a favourite first asks for confirmation in a dialog, which then calls updateFavorite.
 * DealerContactsInjector sets both the presenter and the UiMessenger before the view exists.
 */
package com.ralvadex.dm.lib.features.dealers.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.adapter.CompositeAdapter;
import app.sticky.title.TitleAdapter;
import app.ui.base.BaseFragment;
import app.ui.dialog.AppDialog;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.commons.ui.DividerDecoration;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerFavoriteAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerTelematicsAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.ListTitleWithButtonAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.LoadingMoreViewHolder;
import com.ralvadex.dm.lib.features.dealers.search.FilteredDealersPresenter;
import com.ralvadex.dm.lib.features.telematics.ui.model.TimelineModel;

public class DealerContactsFragment extends BaseFragment {

    /**
     * Package-private so DealerContactsInjector can assign it from the scope; it is null until
     * injection.
     */
    FilteredDealersPresenter viewModel;
    /**
     * Also set by DealerContactsInjector; it is handed to DealerFavoriteAdapter when the list is
     * built.
     */
    UiMessenger valuesFormatter;
    private RecyclerView recyclerView;
    private DataContainer dataContainer;
    private CompositeAdapter adapter;
    private LinearLayoutManager layoutManager;

    protected void updateFavorite(DealerShort dealer) {
        viewModel.updateFavorite(dealer);
    }

    /**
     * Builds the removal confirmation. Only the positive button calls updateFavorite; the negative
     * button and a cancel only close the dialog, so the favourite stays as it was.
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

    protected void setupRecyclerView() {
        adapter = new CompositeAdapter<>();

        // Items are set from the presenter before any renderer is registered; this class does not
        // set them again later.
        adapter.setItems(viewModel.getItems());

        adapter.registerRenderer(new ListTitleWithButtonAdapter(getContext(), item -> {
            viewModel.onShowAllFavouritesClick();
        }));

        adapter.registerRenderer(new TitleAdapter(getContext()));

        // Binding the loading row means the end of the list was reached
        adapter.registerRenderer(new DealerTelematicsAdapter(getContext()) {
            @Override
            public void onBindView(TimelineModel item, LoadingMoreViewHolder viewHolder) {
                super.onBindView(item, viewHolder);
                // This runs on every bind of the loading row, so scrolling that row back into view
                // calls onLoadMore again.
                viewModel.onLoadMore();
            }


        });

        adapter.registerRenderer(new DealerFavoriteAdapter(getContext(), valuesFormatter, new DealerFavoriteAdapter.DealerActionListener() {
            @Override
            public void onItemClick(ModelAbstract model, int position) {
               // The model is cast without a check, so a model that is not a DealerShort would
               // throw ClassCastException here.
               viewModel.onDealerSelected((DealerShort) model);
            }

            @Override
            public void onFavoriteClick(ModelAbstract model, int position) {
                // Models that are not DealerShort are ignored here instead of being cast.
                if(model instanceof DealerShort){
                    viewModel.onUpdateFavorite((DealerShort) model);
                }
            }

            @Override
            public void onDistanceClick(ModelAbstract model, int position) {
                viewModel.onDealerDistanceClick((DealerShort) model);
            }
        }));

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        DividerDecoration dividerItemDecoration = new DividerDecoration(getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Turns off splitting of touches across children, so two rows cannot take separate touches
        // at the same time.
        recyclerView.setMotionEventSplittingEnabled(false);
        recyclerView.setAdapter(adapter);

    }

    protected void initViewModel() {
        // A new RxPermissions bound to the host activity is created on each init call and passed
        // with the fragment arguments.
        com.tbruyelle.rxpermissions2.RxPermissions activityScope = new com.tbruyelle.rxpermissions2.RxPermissions(getBaseActivity());
        viewModel.init(activityScope, getArguments());
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public UiMessenger getValuesFormatter() {
        return valuesFormatter;
    }

    public FilteredDealersPresenter getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the page as not visible to the user when it is created.
        setUserVisibleHint(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_dealers_contacts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Done in onViewCreated, so it runs again each time the view is recreated, unlike
        // DealerSelectFragment, which registers in onCreate.
        registerViewModel(viewModel);
        dataContainer = view.findViewById(ViewIds.data_container);
        recyclerView = view.findViewById(ViewIds.recycler_view);
        setupRecyclerView();

        // Both subscriptions go through registerDisposable, so BaseFragment holds them. Data
        // states drive dataContainer, and delete events open the confirmation dialog.
        registerDisposable(viewModel.getDataState().subscribe(this::showDataState),
                viewModel.getDeleteFavouriteEvent().subscribe(this::onDeleteFavourite)
        );
        // Handles a page that is already shown when its view is created; later visibility changes
        // go through setMenuVisibility.
        if (isMenuVisible()) {
            initViewModel();
        }
    }

    /**
     * Called each time the page becomes the shown one, so init may run many times. Before the page
     * is added, init waits for onViewCreated.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Hiding the page does nothing here; the presenter is started again only when the page
        // becomes visible.
        if (menuVisible && isAdded()) {
            initViewModel();
        }
    }


    protected void showDataState(DataState dataState) {
        // dataContainer is assigned in onViewCreated, before the subscription that calls this
        // method is made.
        dataContainer.setDataState(dataState);
    }

    /**
     * The presenter's delete event only asks for confirmation; the removal itself happens in
     * updateFavorite after the positive button is pressed.
     */
    protected void onDeleteFavourite(DealerShort dealerShort) {
        showDeleteDialog(dealerShort);
    }

}
