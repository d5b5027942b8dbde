/*
 * List fragment whose screen is the injected serviceman list, handed to the base list through
 * getViewModel.
 */
package app.services.ui;

import app.booking.select.AbstractServicemanListScreen;
import app.ui.base.BaseListFragment;
import app.ui.base2.BaseScreen;

public class ServiceViewFragment extends BaseListFragment {

    AbstractServicemanListScreen viewModel3;

    @Override
    protected BaseScreen getViewModel() {
        return viewModel3;
    }

}
