/*
 * Lists regions from the injected StockSearchPresenter so one can be picked, and repeats the
 * currently selected city at the top under its own heading. Tapping a row hands the city back to
 * that same presenter, then closes the screen through the activity's back action.
 * CityPickerInjector sets the presenter only after the constructor has run. It can be used in
 * callbacks but not during construction.
 */
package app.shop.catalog;

import app.resources.ResourceIds;
import app.shop.stock.presenter.StockSearchPresenter;
import app.sticky.title.TitleAdapter;
import app.text.util.ViewUtils;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.City;
import com.ralvadex.dm.lib.commons.model.ListTitle;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.features.profile.viewmodel.CityPickerFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CityPicker extends CityPickerFragment {

    private String selectedCityId;

    @Override
    public void onItemClick(ModelAbstract item) {
        // The cast assumes every clicked model here is a City.
        returnCity((City) item);
    }

    @Override
    public void returnCity(City city) {
        // The region is stored before the screen is popped, so code that reads the presenter after
        // the return sees the new choice.
        cityStore.selectRegion(city);
        ViewUtils.hideKeyboardForView(getActivity(), getActivity().getCurrentFocus());
        getActivity().onBackPressed();
    }

    StockSearchPresenter cityStore;

    public CityPicker(BaseActivity activity) {
        super(activity);

        adapter.addDelegate(new TitleAdapter(getContext()));
    }

    @Override
    public Observable<List<City>> getData() {
        return cityStore.getRegions();
    }

    @Override
    public void setup() {
        getActivity().onBackPressed();
    }

    public void setSelectedCityId(String selectedCityId) {
        this.selectedCityId = selectedCityId;
    }

    @Override
    protected void showItems(List items) {
        @SuppressWarnings("unchecked")
        List<City> cities = (List<City>) items;
        // Example: cities A, B, C with selectedCityId "B" give [current heading, B, region
        // heading, A, B, C], so B appears twice. If no id matches, for instance when
        // selectedCityId is null, the list is just the cities.
        List filteredCities = new ArrayList<>();
        for(City city : cities) {
            if(city.getId().equals(selectedCityId)) {
                filteredCities.add(new ListTitle(getActivity().getString(ResourceIds.shop_region_current)));
                filteredCities.add(city);
                filteredCities.add(new ListTitle(getActivity().getString(ResourceIds.shop_region)));
            }
        }

        filteredCities.addAll(cities);
        adapter.setItems(filteredCities);
        adapter.notifyDataSetChanged();
    }
}
