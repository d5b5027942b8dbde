/*
 * Shows the country selection screen: it inflates the layout, makes the toolbar's back arrow call
 * the activity's back handling and sets the title, then hands the RecyclerView to the injected
 * presenter. The presenter field must already be filled by the members injector when onViewCreated
 * runs, because it is dereferenced there.
 */
package com.ralvadex.dm.lib.features.auth.ui.nsc.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;

public class NscSelectFragment extends BaseFragment {

    NscSelectPresenter presenter;

    RecyclerView recyclerView;

    Toolbar toolbar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_nsc_select, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(ViewIds.rvNscList);
        toolbar = view.findViewById(ViewIds.toolbar);


        toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        toolbar.setTitle(ResourceIds.national_select_country);

        // The list configuration is applied to the RecyclerView before init() starts loading, so
        // the view is set up by the time results reach the adapter.
        presenter.getListConfig().apply(getContext(), recyclerView);
        presenter.init();
    }
}
