/*
 * Builds an RccApiImpl for Toothpick with its no-argument constructor, then has RccApiInjector
 * fill in its fields from the scope. Both annotation flags report false.
 */
package app.rcc.api;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RccApiFactory implements Factory<RccApiImpl> {
    private MemberInjector<RccApiImpl> injector;

    public RccApiFactory() {
        injector = new RccApiInjector();
    }

    @Override
    public RccApiImpl createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        RccApiImpl instance = new RccApiImpl();
        // Injection comes after construction, so the service field is null until this line has
        // run.
        injector.inject(instance,scope);
        return instance;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
