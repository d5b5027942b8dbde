package com.ralvadex.dm.lib.features.telematics.activities;

import android.os.Bundle;

import app.history.ui.HistoryCardFragment;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

/**
 * Shows one trips-history item (route, parking or towing) full screen. The intent extras become
 * the card fragment's arguments; it reads the item from them and closes this activity when there
 * is none.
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

        // After a re-creation the fragment manager restores the card itself.
        if (savedInstanceState == null) {
            HistoryCardFragment fragment = new HistoryCardFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(ViewIds.container, fragment)
                    .commit();
        }
    }
}
