/*
 * Declares the activity-level bindings for remote car control. RccStore is served by RccStoreImpl.
 * The router, notification handler, store and MyCarPresenter are each kept as one instance within
 * the scope, while MainViewModel is bound with no singleton rule.
 */
package app.rcc.ui;

import app.di.modules.activity.ActivityModule;
import app.rcc.RccStore;
import app.rcc.RccStoreImpl;
import app.rcc.router.NotificationHandler;
import app.rcc.router.RccRouter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.rcc.ui.main.MainViewModel;
import com.ralvadex.dm.lib.features.rcc.ui.mycar.MyCarPresenter;

public class RccModule extends ActivityModule {

    public RccModule(BaseActivity activity) {
        super(activity);

        bind(RccRouter.class).singletonInScope();
        bind(NotificationHandler.class).singletonInScope();
        bind(MainViewModel.class);
        bind(RccStore.class).to(RccStoreImpl.class).singletonInScope();
        bind(MyCarPresenter.class).singletonInScope();
    }
}
