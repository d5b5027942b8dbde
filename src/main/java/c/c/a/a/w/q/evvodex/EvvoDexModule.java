package c.c.a.a.w.q.evvodex;

import app.base.mobile.lib.features.evvodex.navigation.EvvoDexFlow;
import app.base.mobile.lib.features.evvodex.viewmodels.ProofOfOwnershipViewModel;
import app.base.mobile.lib.features.evvodex.viewmodels.EvvoDexConfirmViewModel;
import app.base.mobile.lib.features.evvodex.viewmodels.EvvoDexDetailsViewModel;
import app.base.mobile.lib.features.evvodex.viewmodels.EvvoDexListViewModel;
import app.base.mobile.lib.features.evvodex.viewmodels.EvvoDexLocationViewModel;

import app.evvodex.presenter.EvvoDexPresenter;

import app.di.modules.activity.ActivityModule;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

/**
 * Registers the presenter, the flow and every view model the road-assist fragments below read from
 * their scope. An injector that asks the scope for a type not bound here gets nothing to assign to
 * its fragment.
 */
public class EvvoDexModule extends ActivityModule {

    public EvvoDexModule(BaseActivity activity) {
        super(activity);

        bind(EvvoDexPresenter.class).l();
        bind(EvvoDexFlow.class).l();
        bind(EvvoDexListViewModel.class).l();
        bind(EvvoDexLocationViewModel.class).l();
        bind(EvvoDexDetailsViewModel.class).l();
        bind(EvvoDexConfirmViewModel.class).l();
        bind(ProofOfOwnershipViewModel.class).l();
    }
}
