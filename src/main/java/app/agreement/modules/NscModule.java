/*
 * Binds PrivacyPolicyLinkViewModel as one instance per activity scope, so everything injected from
 * that scope shares the same link stream.
 */
package app.agreement.modules;

import app.agreement.viewmodel.PrivacyPolicyLinkViewModel;
import app.di.modules.activity.ActivityModule;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class NscModule extends ActivityModule {

    public NscModule(BaseActivity initialScope) {
        super(initialScope);

        bind(PrivacyPolicyLinkViewModel.class).singletonInScope();
    }
}
