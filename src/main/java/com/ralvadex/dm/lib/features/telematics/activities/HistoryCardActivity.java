/*
 * onCreate builds a DeviceItemViewModel from the intent extras, the scope's RccApi and the base
 * activity's userStore. It binds that view model as the state of the toolbar and data-container
 * layout and calls init on it last. The title stream keeps the activity title in step with the
 * item, and the first item creates the card fragment.
 */
package com.ralvadex.dm.lib.features.telematics.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.history.filter.DeviceItemViewModel;
import app.history.ui.HistoryCardFragment;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.binding.ToolbarDataContainerBinding;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;

/**
 * Shows one trips-history item (route, parking or towing) full screen. The item view model takes
 * the intent extras: the item itself (from the trips list) or the device number and the item's id
 * (from a push), which it loads; the loaded item goes to the card fragment and its label to the
 * toolbar, while the layout's data container shows loading and error.
 */
public class HistoryCardActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_history_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarBackButton();

        // The view model reads the same extras the caller put on the intent, so this screen needs
        // no parsing of its own.
        DeviceItemViewModel viewModel = new DeviceItemViewModel(this, getIntent().getExtras(),
                getCurrentScope().getInstance(RccApi.class), userStore);
        ((ToolbarDataContainerBinding) DataBindingUtil.bind(getContentView())).setState(viewModel);
        registerViewModel(viewModel);
        registerDisposable(viewModel.getTitleStream().subscribe(this::setTitle));
        // After a re-creation the fragment manager restores the card itself.
        if (savedInstanceState == null) {
            // firstElement takes just one item, so a later emission does not replace the card.
            // Like the title subscription, it is made before init, so whatever init emits reaches
            // it.
            registerDisposable(viewModel.getItemStream().firstElement().subscribe(item ->
                    getSupportFragmentManager().beginTransaction()
                            .replace(ViewIds.container, HistoryCardFragment.newInstance(item))
                            .commit()));
        }
        // init must come after the subscriptions above.
        viewModel.init();
    }
}
