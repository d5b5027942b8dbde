/*
 * Builds the inbox screen's dependency module on top of the activity module, binding the
 * presenter, the navigator and the dealers router so each scope holds one instance.
 */
package c.c.a.a.w.l.inbox.module;

import app.di.modules.activity.ActivityModule;
import c.c.a.a.w.l.inbox.navigation.InboxNavigator;
import inbox.presenter.InboxPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersRouter;

public class InboxModule extends ActivityModule {

    public InboxModule(BaseActivity context) {
        super(context);

        bind(InboxPresenter.class).singletonInScope();
        bind(InboxNavigator.class).singletonInScope();
        bind(DealersRouter.class).singletonInScope();

    }

}
