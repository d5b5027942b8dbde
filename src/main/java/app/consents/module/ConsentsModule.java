/*
 * Module bindings that make the consents router and the view model single shared instances within
 * the scope where this module is installed.
 */
package app.consents.module;

import app.di.modules.activity.ActivityModule;
import app.consents.activity.ConsentsActivity;
import app.consents.viewmodel.ConsentsViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class ConsentsModule extends ActivityModule {
    public ConsentsModule(BaseActivity activity) {
        super(activity);

        bind(ConsentsActivity.class).singletonInScope();
        bind(ConsentsViewModel.class).singletonInScope();
    }
}
