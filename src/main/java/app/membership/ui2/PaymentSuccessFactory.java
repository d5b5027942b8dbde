/*
 * Builds a new PaymentSuccessFragment for Toothpick on each createInstance call and injects its
 * consent view model through PaymentSuccessInjector from the given scope.
 */
package app.membership.ui2;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentSuccessFactory implements Factory<PaymentSuccessFragment> {
    private MemberInjector<PaymentSuccessFragment> memberInjector = new PaymentSuccessInjector();

    @Override
    public PaymentSuccessFragment createInstance(Scope scope) {
        getTargetScope(scope);
        PaymentSuccessFragment ui2PaymentSuccessFragment = new PaymentSuccessFragment();
        memberInjector.inject(ui2PaymentSuccessFragment, scope);
        return ui2PaymentSuccessFragment;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * Both annotation checks return false, so the fragment has no declared scope and no
     * singleton-in-scope binding.
     */
    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
