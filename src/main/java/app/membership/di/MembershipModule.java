/*
 * Toothpick bindings for the membership activity. The plans module and the interactor are
 * singletons within the activity's scope, so every view model bound here shares one interactor and
 * therefore one selected plan and one payment response. The view models are bound without a scope.
 */
package app.membership.di;

import app.di.modules.activity.ActivityModule;
import app.membership.MembershipInteractor;
import app.membership.plans.MembershipPlansModule;
import app.membership.presenter.CustomerSupportViewModel;
import app.membership.presenter.MembershipConsentViewModel;
import app.membership.presenter.MembershipPlansViewModel;
import app.membership.presenter.MembershipPlansViewModel2;
import app.membership.presenter.PaymentStatusViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class MembershipModule extends ActivityModule {
  public MembershipModule(BaseActivity baseActivity) {
    super(baseActivity);
    bind(MembershipPlansModule.class).singletonInScope();
    // Single instance per scope keeps the selectedPlan and paymentStartResponse state common to
    // all view models on this screen.
    bind(MembershipInteractor.class).singletonInScope();
    // No scope, so each injection gets its own view model instance.
    bind(MembershipPlansViewModel2.class);
    bind(PaymentStatusViewModel.class);
    bind(CustomerSupportViewModel.class);
    bind(MembershipConsentViewModel.class);
    bind(MembershipPlansViewModel.class);
  }
}
