/*
 * Adds a Save item to the options menu and routes both the toolbar navigation button and the
 * system back key to cancel(), so leaving the screen is always the subclass's call; Save taps go
 * to save().
 */
package com.ralvadex.dm.lib.commons.activities;

import android.view.Menu;
import android.view.MenuItem;
import android.os.Bundle;

import app.resources.ResourceIds;
import app.resources.ViewIds;

/**
 * Edit screen with a Save action in the toolbar and a back button that cancels. Subclasses say
 * what saving and cancelling do and switch Save on and off with setSaveEnabled.
 */
public abstract class BaseEditActivity extends BaseActivity {

    private boolean saveEnabled = true;

    public abstract void save();

    public abstract void cancel();

    /**
     * Rebuilding the menu makes onCreateOptionsMenu run again and read the new flag.
     */
    public void setSaveEnabled(boolean enabled) {
        saveEnabled = enabled;
        invalidateOptionsMenu();
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        if (getToolbar() != null) {
            setToolbarBackButton();
            // Without a toolbar, only the back key reaches cancel.
            getToolbar().setNavigationOnClickListener(v -> cancel());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add(Menu.NONE, ViewIds.action_save, Menu.NONE, ResourceIds.save);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setEnabled(saveEnabled);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.action_save) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen stays open unless cancel closes it.
        cancel();
    }
}
