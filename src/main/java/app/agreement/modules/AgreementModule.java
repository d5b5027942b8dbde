/*
 * Registers the agreement view models for the activity scope. AgreementViewModel is kept as one
 * instance per scope, while PrivacyPolicyListViewModel is bound without scoping.
 */
package app.agreement.modules;

import app.agreement.viewmodel.AgreementViewModel;
import app.agreement.viewmodel.PrivacyPolicyListViewModel;
import app.di.modules.activity.ActivityModule;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class AgreementModule extends ActivityModule {

    public AgreementModule(BaseActivity initialScope) {
        super(initialScope);

        bind(AgreementViewModel.class).singletonInScope();
        bind(PrivacyPolicyListViewModel.class);
    }
}
