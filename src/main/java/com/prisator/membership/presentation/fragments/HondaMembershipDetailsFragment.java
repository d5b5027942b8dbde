/*
 * Specializes the membership status screen so that status items render as Honda info rows. One
 * composite adapter mixes title rows with HondaStatusInfoViewRenderer rows and shows them in a
 * vertical linear list.
 */
package com.prisator.membership.presentation.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.CompositeAdapter;
import app.sticky.title.TitleAdapter;
import app.price.format.PriceFormatter;
import app.membership.ui2.MembershipDetailsStatusFragment;

import com.prisator.membership.presentation.adapters.HondaStatusInfoViewRenderer;

public class HondaMembershipDetailsFragment extends MembershipDetailsStatusFragment {

    // Set by HondaMembershipDetailsFragment$$MemberInjector
    PriceFormatter priceFormatter;

    @Override
    protected void bindStatusList() {

        statusAdapter = new CompositeAdapter<>();
        statusAdapter.setItems(statusViewModel.getStatusList());
        statusAdapter.registerRenderer(new TitleAdapter(getContext()));
        // The formatter is handed over as it is at this call, so injection must have run before
        // bindStatusList. Otherwise the renderer holds null.
        statusAdapter.registerRenderer(new HondaStatusInfoViewRenderer(getContext(), priceFormatter));
        infoList.setLayoutManager(new LinearLayoutManager(getContext()));
        infoList.setAdapter(statusAdapter);
    }
}
