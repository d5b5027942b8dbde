/*
 * Shows a searchable list of City items in the fragment_city_list layout. The searchable-list base
 * class gets its list view model through the onMenuCreated hook, which returns the injected
 * cityViewModel field. CityListFragmentInjector sets that field, so a fragment built without
 * injection hands the base class null.
 */
package com.ralvadex.dm.lib.features.profile.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.LayoutIds;
import app.ui.base.SearchableListFragment;
import app.ui.base2.SearchableListViewModel;

import com.ralvadex.dm.lib.commons.model.City;
import com.ralvadex.dm.lib.features.profile.viewmodel.CityPickerFragment;

public class CityListFragment extends SearchableListFragment<City> {
    CityPickerFragment cityViewModel;

    /**
     * Returns the injected field as it is; Java leaves it null until the injector runs.
     */
    @Override
    protected SearchableListViewModel<City> onMenuCreated() {
        return cityViewModel;
    }

    @Override
    protected boolean isIconified() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_city_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
