/*
 * Toothpick factory that builds a PaymentStatusViewModel from the activity, screen presenter and
 * membership interactor in the given scope.
 */
package app.membership.presenter;

import app.membership.MembershipInteractor;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentStatusViewModelFactory implements Factory<PaymentStatusViewModel> {
    @Override
    public PaymentStatusViewModel createInstance(Scope scope) {
        // getTargetScope returns the scope unchanged, so the lookups use the caller's scope.
        scope = getTargetScope(scope);
        BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
        ScreenPresenter router = scope.getInstance(ScreenPresenter.class);
        MembershipInteractor paymentRepository
                = scope.getInstance(MembershipInteractor.class);

        return new PaymentStatusViewModel(baseActivity, router, paymentRepository);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Both flags are false, so the factory reports neither a scope annotation nor a
        // singleton-in-scope annotation.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
