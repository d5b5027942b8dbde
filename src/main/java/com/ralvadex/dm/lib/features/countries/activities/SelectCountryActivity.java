/*
 * Country picker screen: its search box feeds the presenter, and the country the presenter emits
 * is handed back to the caller as the screen's result. Toothpick fills the presenter fields
 * through SelectCountryActivityInjector before onCreate runs, so both must already be set there.
 */
package com.ralvadex.dm.lib.features.countries.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;

import app.resources.LayoutIds;
import app.resources.LayoutIds2;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.binding.ExpandableListBinding;
import app.auth.countries.search.CountrySearchPresenter;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class SelectCountryActivity extends BaseActivity

    {
        ScreenPresenter presenter;
        CountrySearchPresenter viewModel;

        @Override
    protected int getLayoutResId() { return LayoutIds.activity_select_country;
    }

    /**
     * The result of subscribe is not kept, which is what the CheckResult suppression covers; the
     * subscription is made before the layout is bound to the presenter.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Hands the picked country back to the caller and closes the screen
        viewModel.getSelectedCountry().subscribe(country -> {
            Intent intent = new Intent();
            intent.putExtra("selected_country", country);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        ((ExpandableListBinding)DataBindingUtil.bind(getContentView())).setViewModel(viewModel);
        // Binding the presenter lets the layout's list read from it; the toolbar back button is
        // set up after the content view exists.
        setToolbarBackButton();


        // Reported only on first creation, not when the activity is recreated
        if (savedInstanceState == null)
        {
            analytics.logEvent(ResourceIds.PhoneInput_PrefixSelection_ScreenOpened);
        }
    }

    /**
     * Inflates the menu with the search action and hands the stream of query-text changes from its
     * SearchView to the presenter. Returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(LayoutIds2.activity_select_country, menu);
        SearchView searchView =(SearchView)menu.findItem(ViewIds.action_search).getActionView();

        viewModel.bindSearchQuery(app.ui.base.SearchableListFragment.queryTextChanges(searchView));
        return true;
    }

    /**
     * Returning true marks this screen as exempt from the session handling in BaseActivity.
     */
    @Override
    protected boolean isSessionExempt()
    {
        return true;
    }
}
