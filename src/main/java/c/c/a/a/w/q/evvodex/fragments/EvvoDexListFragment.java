/*
 * Shows the feature's phone list as a RecyclerView whose rows come from the injected list view
 * model and whose clicks go back to it. EvvoDexListFragmentInjector sets the view model, and
 * onViewCreated reads it, so injection has to happen before the view is created. A
 * CompositeAdapter holds six renderers, one per row kind, and the click lambdas forward to view
 * model methods.
 */
package c.c.a.a.w.q.evvodex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import app.sticky.title.TitleAdapter;

import app.ui.base.BaseFragment;

import app.evvodex.ui.CheckPlansButtonAdapter;
import app.evvodex.ui.ItemInfoAdapter;
import app.evvodex.ui.LocationDisabledButtonAdapter;
import app.evvodex.ui.ProveOwnershipButtonAdapter;
import app.evvodex.ui.EvvoDexAdapter;

import app.ui.adapter.CompositeAdapter;

import app.base.mobile.lib.features.evvodex.decoration.DividerDecoration;
import app.base.mobile.lib.features.evvodex.viewmodels.EvvoDexListViewModel;

public class EvvoDexListFragment extends BaseFragment {

    EvvoDexListViewModel viewModel;

    protected RecyclerView phoneList;

    /**
     * Must run after phoneList is assigned. The click lambdas call getContext() when a row is
     * clicked, not while the adapter is built.
     */
    protected void setupPhoneList() {
        CompositeAdapter compositeAdapter = new CompositeAdapter();

        compositeAdapter.registerRenderer(new EvvoDexAdapter(getContext(), evvoDex -> viewModel.makeCall(getContext(), evvoDex)));
        compositeAdapter.registerRenderer(new ItemInfoAdapter(getContext()));
        compositeAdapter.registerRenderer(new TitleAdapter(getContext()));
        compositeAdapter.registerRenderer(new LocationDisabledButtonAdapter(getContext(), (button, isChecked) -> viewModel.enableLocationTracking()));
        compositeAdapter.registerRenderer(new CheckPlansButtonAdapter(getContext(), v -> viewModel.onCheckPlansClick()));
        compositeAdapter.registerRenderer(new ProveOwnershipButtonAdapter(getContext(), v -> viewModel.onProveTheOwnershipClicked()));
        // The item list is handed over once, while the view is being built.
        compositeAdapter.setItems(viewModel.getPhoneNumbersList());

        phoneList.addItemDecoration(new DividerDecoration(getContext()));
        // setHasFixedSize tells RecyclerView that item changes do not resize the list view itself,
        // so it can skip a full relayout on updates.
        phoneList.setHasFixedSize(true);
        phoneList.setLayoutManager(new LinearLayoutManager(getContext()));
        phoneList.setAdapter(compositeAdapter);
    }

    public EvvoDexListViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_rsa_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        phoneList = view.findViewById(ViewIds.list_phones);

        setupPhoneList();
    }
}
