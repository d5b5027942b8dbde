package app.membership.presenter;

import app.membership.MembershipInteractor;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.f_2;

/**
 * Takes the activity, the router and the interactor from the given scope. It declares no scope
 * annotation, so each call gives a new view model.
 */
public final class PaymentStatusViewModelFactory implements a_2<PaymentStatusViewModel> {
    @Override
    public PaymentStatusViewModel createInstance(f_2 scope) {
        scope = getTargetScope(scope);
        BaseActivity baseActivity = (BaseActivity) scope.a(BaseActivity.class);
        ScreenPresenter router = (ScreenPresenter) scope.a(ScreenPresenter.class);
        // The interactor is passed to the view model as its payment repository.
        MembershipInteractor paymentRepository
                = (MembershipInteractor) scope.a(MembershipInteractor.class);

        return new PaymentStatusViewModel(baseActivity, router, paymentRepository);
    }

    @Override
    public f_2 getTargetScope(f_2 scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
