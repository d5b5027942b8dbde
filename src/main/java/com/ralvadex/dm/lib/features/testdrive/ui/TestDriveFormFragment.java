/*
 * List screen whose screen model is the injected CatalogListBase, handed to the base list fragment
 * through getViewModel.
 */
package com.ralvadex.dm.lib.features.testdrive.ui;

import app.booking.select.CatalogListBase;
import app.ui.base.BaseListFragment;
import app.ui.base2.BaseScreen;

public class TestDriveFormFragment extends BaseListFragment {

    CatalogListBase formViewModel;

    @Override
    protected BaseScreen getViewModel() {
        return formViewModel;
    }
}
