/*
 * Searchable list of CarModel items. onMenuCreated gives the base class the CarModelListBase that
 * CarModelMembersInjector put into carModelViewModel.
 */
package app.cars.screens;

import app.cars.viewmodel.CarModelListBase;
import app.ui.base.SearchableListFragment;
import app.ui.base2.SearchableListViewModel;

import com.ralvadex.dm.lib.features.cars.model.CarModel;

public class CarModelListFragment extends SearchableListFragment<CarModel> {
    CarModelListBase carModelViewModel;

    @Override protected SearchableListViewModel<CarModel> onMenuCreated() {
        return carModelViewModel;
    }
}
