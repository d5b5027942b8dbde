/*
 * Shows the dealer hub as tabs, one page per chapter from the presenter, with its own toolbar and
 * a navigation drawer. onCreate registers the presenter, builds the toolbar menu, installs the
 * router and sets up the pager and tab strip. Intent extras can then show a disconnect dialog and
 * select a starting tab. Each page change rebuilds the toolbar menu for that page and logs a
 * screen event chosen by the chapter's type.
 */
package com.ralvadex.dm.lib.features.dealers.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.adapter.FragmentTabAdapter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.Payload;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersScreenRouter;
import com.ralvadex.dm.lib.features.dealers.search.DealersPresenter;
import com.google.android.material.tabs.TabLayout;

import toothpick.config.Module;

public class DealersHubActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Must be non-null by the time onCreate reaches registerViewModel, because it is used there
     * without a check.
     */
    DealersPresenter viewModel;

    /**
     * Assigned in setupTabs and null until that runs.
     */
    protected ViewPager viewPager;

    DealersScreenRouter navigator;

    private void setupAdapter(ViewPager viewPager) {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());

        // Keeps up to five pages on each side of the current one alive, so nearby chapter
        // fragments are not destroyed while the user swipes.
        viewPager.setOffscreenPageLimit(5);

        // Tabs follow the order of the chapters list, so a page position in onPageSelected points
        // to the same chapter.
        for (DealersPresenter.Chapter chapter : viewModel.chapters) {
            adapter.addFragment(chapter.screen.createFragment(this), getString(chapter.titleRes));
        }

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
    }

    private void setupToolbar() {
        getToolbar().setTitle(ResourceIds.my_honda);

        viewModel.buildMenu(getToolbar());
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override public void onPageScrollStateChanged(int position) {

    }

    @Override public void onPageSelected(int position) {
        viewModel.buildMenu(position, this.getToolbar());

        // Types 1 to 4 each log one event; any other type logs nothing.
        int type = viewModel.chapters.get(position).type;
        if (type == 1) {
            analytics.logEvent(ResourceIds.Dealers_News_ScreenOpened);
        } else if (type == 2) {
            analytics.logEvent(ResourceIds.Dealers_Services_ScreenOpened);
        } else if (type == 3) {
            analytics.logEvent(ResourceIds.Dealers_Contacts_ScreenOpened);
        } else if (type == 4) {
            analytics.logEvent(ResourceIds.Dealers_Shop_ScreenOpened);
        }
    }

    @Override
    protected Module createScopeModule() {
        return getModulesProvider().createDealersModule(this);
    }

    @Override protected Toolbar createDefaultToolbar() {
        return (Toolbar) findViewById(ViewIds.toolbar);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_dealers_hub;
    }

    @Override protected boolean hasDrawer() {
        return true;
    }

    @Override public int getNavigationDrawerItemID() {
        return ViewIds.nav_dealers;
    }

    @Override protected void closeSidebar() {
        super.closeSidebar();
        // Besides closing the sidebar, this also notifies the presenter through onSuccessAuth.
        viewModel.onSuccessAuth();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override protected boolean useActionBar() {
        return false;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerViewModel(viewModel);
        setupToolbar();

        setNavigator(navigator);

        // Must run before the SCREEN_TYPE handling below, because that code uses viewPager.
        setupTabs();

        Intent intent = getIntent();

        if (intent != null) {
            if (intent.hasExtra("dialog_state")) {
                int dialogState = intent.getIntExtra("dialog_state", 0);
                String alertMessage = intent.getStringExtra("alert");

                // The disconnect dialog is shown only for a revoked guest access with an alert
                // message present.
                if (dialogState == Payload.GUEST_ACCESS_REVOKED && alertMessage != null) {
                    // The brand and model extras may be missing; in that case null is passed on.
                    String brandName = intent.getStringExtra("brand_name");
                    String modelName = intent.getStringExtra("model_name");
                    viewModel.showDisconnectedFromMaster(alertMessage, brandName, modelName);
                }
            }
        }

        if (intent != null && intent.getExtras() != null) {
            if (intent.getExtras().containsKey("SCREEN_TYPE")) {
                // The value is used directly as the page index; for example, 2 selects the third
                // chapter.
                int screenType = intent.getExtras().getInt("SCREEN_TYPE");
                viewPager.setCurrentItem(screenType);
            }
        }
    }

    /**
     * Assigns viewPager before building the adapter, so an override must also set that field.
     */
    protected void setupTabs() {
        viewPager = (ViewPager) findViewById(ViewIds.viewpager);
        setupAdapter(viewPager);
        TabLayout tabLayout = (TabLayout) findViewById(ViewIds.tablayout);
        tabLayout.setupWithViewPager(viewPager);
    }
}
