/*
 * List view model that loads cities from the UserStore singleton and shows them through
 * CityAdapter, with a linear layout and CityDividerDecoration. When a city is picked, it ends the
 * activity and hands that city back as the result. Taps reach returnCity through either the list's
 * onItemClick or the adapter's onCityClick.
 */
package com.ralvadex.dm.lib.features.profile.viewmodel;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.ResourceIds;
import app.core2.RecyclerConfig;
import app.ui.base2.SearchableListViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.City;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.adapter.CityAdapter;
import com.ralvadex.dm.lib.features.profile.adapter.CityDividerDecoration;

import io.reactivex.Observable;

import java.util.List;

/**
 * Lists the cities; the picked one is returned to the calling activity.
 * <p>
 */
public class CityPickerFragment extends SearchableListViewModel implements CityAdapter.CityClickListener {

    public CityPickerFragment(BaseActivity baseActivity) {
        super(baseActivity);
        // Passing itself as the listener routes adapter row taps to onCityClick.
        adapter.addDelegate(new CityAdapter(getContext(), this));
    }

    @Override
    public void onItemClick(ModelAbstract ma) {
        returnCity((City) ma);
    }

    public void returnCity(City c) {
        Intent i = new Intent();
        // The caller reads the choice from the "selectedCity" extra.
        i.putExtra("selectedCity", c);
        // The result is set before finish so the caller receives RESULT_OK with the intent.
        getActivity().setResult(Activity.RESULT_OK, i);
        getActivity().finish();
    }

    @Override
    public Observable<List<City>> getData() {
        // The list shows whatever the store's city stream emits, re-rendering on each emission.
        return UserStore.getInstance().observeCities();
    }

    @Override
    public RecyclerConfig getListConfig() {
        RecyclerConfig.RecyclerConfigBuilder configBuilder = new RecyclerConfig.RecyclerConfigBuilder(adapter);

        configBuilder.setLayoutManagerFactory(LinearLayoutManager::new);

        configBuilder.addItemDecoration(new CityDividerDecoration(getContext()));

        // Fixed size tells RecyclerView that content changes do not alter the list's own
        // dimensions.
        configBuilder.setFixedSize(true);

        return configBuilder.build(getContext());
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.nav_city;
    }

    @Override
    public void setup() {
        getActivity().finish();
    }

    @Override
    public void onCityClick(City city) {
        returnCity(city);
    }
}
