/*
 * Builds a new PaymentFailFragment for Toothpick on each createInstance call and injects its view
 * model through PaymentFailInjector from the given scope.
 */
package app.membership.ui2;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentFailFactory implements Factory<PaymentFailFragment> {
    private MemberInjector<PaymentFailFragment> memberInjector = new PaymentFailInjector();

    @Override
    public PaymentFailFragment createInstance(Scope scope) {
        getTargetScope(scope);
        PaymentFailFragment ui2PaymentFailFragment = new PaymentFailFragment();
        memberInjector.inject(ui2PaymentFailFragment, scope);
        return ui2PaymentFailFragment;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * Neither a scope annotation nor a singleton-in-scope binding is declared for this fragment.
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
