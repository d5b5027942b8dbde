/*
 * Toothpick factory that constructs an InboxFragment with its no-argument constructor. It then
 * runs InboxFragmentInjector on it, so the base fragment fields and viewModel are filled from the
 * scope before the instance is returned.
 */
package c.c.a.a.w.l.inbox.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class InboxFragmentFactory implements Factory<InboxFragment> {

    private MemberInjector<InboxFragment> injector = new InboxFragmentInjector();

    @Override public boolean hasScopeAnnotation() {return false;}
    @Override public boolean hasProvidesSingletonInScopeAnnotation() {return false;}
    @Override public Scope getTargetScope(Scope scope) {return scope;}

    @Override public InboxFragment createInstance(Scope scope) {
        scope = getTargetScope(scope);
        InboxFragment instance = new InboxFragment();
        injector.inject(instance, scope);
        return instance;
    }

}
