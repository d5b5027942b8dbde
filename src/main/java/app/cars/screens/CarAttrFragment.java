/*
 * List screen whose content comes from the BrandListBase that CarAttrMembersInjector injects,
 * passed to BaseListFragment as its view model.
 */
package app.cars.screens;

import app.booking.select.BrandListBase;
import app.ui.base.BaseListFragment;
import app.ui.base2.BaseScreen;

public class CarAttrFragment extends BaseListFragment {

    BrandListBase carAttrsViewModel;

    @Override protected BaseScreen getViewModel() {
        return carAttrsViewModel;
    }
}
