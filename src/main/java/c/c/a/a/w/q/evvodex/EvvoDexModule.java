/*
 * Registers the presenter, the flow and five view models of this feature as singletons within the
 * activity's scope, so injections from that scope get one shared instance of each. The base
 * ActivityModule is built first from the given activity.
 */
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

public class EvvoDexModule extends ActivityModule {

    public EvvoDexModule(BaseActivity activity) {
        super(activity);

        // Because these are scoped singletons, a fragment recreated in the same scope gets back
        // the object it had before, together with any state it holds.
        bind(EvvoDexPresenter.class).singletonInScope();
        bind(EvvoDexFlow.class).singletonInScope();
        bind(EvvoDexListViewModel.class).singletonInScope();
        bind(EvvoDexLocationViewModel.class).singletonInScope();
        bind(EvvoDexDetailsViewModel.class).singletonInScope();
        bind(EvvoDexConfirmViewModel.class).singletonInScope();
        bind(ProofOfOwnershipViewModel.class).singletonInScope();
    }
}
