/*
 * Screen that lists sales companies by country and returns the one the user taps. It builds a
 * CountryListViewModel with the NscRepository set by SelectNationalActivityInjector, binds the
 * view model to the layout, and offers a close button that finishes without setting a result.
 */
package com.ralvadex.dm.lib.features.auth.ui.nsc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.binding.AuthListBinding;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;

public class SelectNationalActivity extends BaseActivity {
    NscRepository nscRepository;
    private CountryListViewModel viewModel;

    public static Intent createIntent(Activity activity){
        return new Intent(activity, SelectNationalActivity.class);
    }

    @Override protected int getLayoutResId() {
        return LayoutIds.activity_select_national;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new CountryListViewModel(this, nscRepository);
        ((AuthListBinding)DataBindingUtil.bind(getContentView())).setViewModel(viewModel);
        getToolbar().setNavigationIcon(DrawableIds.ic_close);
        getToolbar().setNavigationOnClickListener(v -> finish());
        // Logged only on a fresh start, so recreating the activity from saved state does not count
        // a second opening.
        if (savedInstanceState == null) analytics.logEvent(ResourceIds.Login_CountrySelection_ScreenOpened);
    }

    @Override protected void onStart() {
        super.onStart();
        // Runs on every start, so the company list is fetched again each time the screen becomes
        // visible.
        viewModel.init();
    }

    @Override protected boolean isSessionExempt() {
        return true;
    }
}
