package com.ralvadex.dm.lib.features.telematics.activities;

import android.os.Bundle;

import app.R;
import app.history.ui.HistoryFragment;
import app.resources.ViewIds;
import app.telematics.history.HistoryPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

/**
 * The trips history screen (Router KEY_HISTORY): hosts the history fragment in the scope of the
 * history module (interactor, router, presenter and filter bound once per activity).
 */
public class HistoryActivity extends BaseActivity {

    HistoryPresenter navigator;

    @Override
    protected toothpick.config.Module createScopeModule() {
        return getModulesProvider().createHistoryModule(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_history;
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        // The history's own screens (its filter and notices) are shown by its navigator, in place of the list.
        setNavigator(navigator);
        // After a re-creation the fragment manager restores the list itself.
        if (savedInstanceState == null) {
            HistoryFragment fragment = new HistoryFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(ViewIds.history_content, fragment)
                    .commit();
        }
    }
}
