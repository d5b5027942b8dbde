/*
 * Hosts HistoryFragment in the generic empty layout. The base activity builds the scope from
 * createHistoryModule, and setupContent then places the fragment into the content container.
 * Nothing else runs here; the fragment does all the work.
 */
package com.ralvadex.dm.lib.features.telematics.activities;

import android.os.Bundle;

import app.history.ui.HistoryFragment;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

/**
 * The trips history screen (Router KEY_HISTORY): hosts the history fragment in the scope of the
 * history module (interactor, router, presenter and filter bound once per activity).
 */
public class HistoryActivity extends BaseActivity {

    @Override
    protected toothpick.config.Module createScopeModule() {
        return getModulesProvider().createHistoryModule(this);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_empty;
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        // After a re-creation the fragment manager restores the list itself.
        if (savedInstanceState == null) {
            HistoryFragment fragment = new HistoryFragment();
            // The fragment reads the extras the activity was started with, so callers pass the
            // history arguments on the activity intent. An intent without extras gives the
            // fragment null arguments.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(ViewIds.content, fragment)
                    .commit();
        }
    }
}
