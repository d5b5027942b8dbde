/*
 * Fragment that supplies its base searchable list with a view model and a layout. onMenuCreated
 * returns the injected cityPicker, and onCreateView inflates fragment_city_list without attaching
 * it to the container.
 */
package app.shop.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.LayoutIds;
import app.shop.catalog.CityPicker;
import app.ui.base.SearchableListFragment;
import app.ui.base2.SearchableListViewModel;

import com.ralvadex.dm.lib.commons.model.City;

/**
 * Searchable list of the regions of the stock search; picking one writes it to the search and
 * goes back. cityPicker is set by ShopViewModelInjector.
 */
public class CitiesFragment extends SearchableListFragment<City> {

    CityPicker cityPicker;

    @Override
    protected SearchableListViewModel<City> onMenuCreated() {
        // Returns the field as it stands, so cityPicker must be assigned before the base class
        // calls this.
        return cityPicker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_city_list, container, false);
    }
}
