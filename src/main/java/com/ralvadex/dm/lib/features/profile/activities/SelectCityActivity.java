/*
 * Screen without a toolbar that shows CityListFragment in its container view.
 */
package com.ralvadex.dm.lib.features.profile.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.edit.CityListFragment;

public class SelectCityActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_city;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // A new fragment is created on every onCreate, including recreation. Replace swaps out any
        // restored fragment in the container, so only one list is shown.
        CityListFragment cityListFragment = new CityListFragment();
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(ViewIds.container, cityListFragment);
        t.commit();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }
}
