/*
 * Map-side list view model. Each time services load, it rebuilds the list as one section title
 * followed by the services, with no info card or buttons.
 */
package com.prisator.evvodex.viewmodels;

import app.navigation.ScreenPresenter;
import app.evvodex.presenter.EvvoDexPresenter;
import app.base.mobile.lib.features.evvodex.viewmodels.EvvoDexDetailsViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ListTitle;
import com.ralvadex.dm.lib.features.evvodex.models.EvvoDex;
import com.prisator.mapbox.R;

import java.util.List;

public class HondaMapListViewModel extends EvvoDexDetailsViewModel {

    public HondaMapListViewModel(BaseActivity baseActivity, EvvoDexPresenter evvoDexPresenter, ScreenPresenter screenPresenter) {
        super(baseActivity, evvoDexPresenter, screenPresenter);
    }

    @Override
    protected void onRoadAssistsLoaded(List<EvvoDex> items) {
        // Clearing first replaces the earlier rows rather than appending to them.
        this.items.clear();
        this.items.add(new ListTitle(R.string.evvodex_call_section));
        this.items.addAll(items);
    }

}
