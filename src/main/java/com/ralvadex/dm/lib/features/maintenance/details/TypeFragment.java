/*
 * List screen of maintenance types that passes the injected MaintenanceTypeList to
 * BaseListFragment as its screen model through getViewModel.
 */
package com.ralvadex.dm.lib.features.maintenance.details;

import app.ui.base.BaseListFragment;
import app.ui.base2.BaseScreen;

import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceTypeList;

public class TypeFragment extends BaseListFragment {

    MaintenanceTypeList viewModel;

    @Override
    protected BaseScreen getViewModel() {
        return viewModel;
    }

}
