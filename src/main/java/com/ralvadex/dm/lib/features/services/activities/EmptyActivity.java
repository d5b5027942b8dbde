/*
 * A toolbar-less step screen that forwards back presses to its step presenter. setViewModel has to
 * run before the first back press, because onBackPressed calls the stored presenter.
 */
package com.ralvadex.dm.lib.features.services.activities;

import app.resources.LayoutIds;
import app.booking.select.StepPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class EmptyActivity extends BaseActivity {

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_empty;
    }

    @Override
    public void onBackPressed() {
        viewModel.onBack();
    }

    public void setViewModel(StepPresenter viewModel) {
        // Registers the presenter with the base activity and also keeps a typed reference for
        // onBack().
        super.registerViewModel(viewModel);
        this.viewModel = viewModel;
    }

    private StepPresenter viewModel;
}
