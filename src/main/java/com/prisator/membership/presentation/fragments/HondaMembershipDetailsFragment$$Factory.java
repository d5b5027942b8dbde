package com.prisator.membership.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for {@link HondaMembershipDetailsFragment}.
 * Uses  {@link HondaMembershipDetailsFragment$$MemberInjector} to obtain member injector.
 */
public final class HondaMembershipDetailsFragment$$Factory implements Factory<HondaMembershipDetailsFragment> {

    /**
     * Created once per factory and reused for every instance it creates.
     */
    private MemberInjector<HondaMembershipDetailsFragment> memberInjector;

    /**
     * Creates a new factory instance.
     */
    public HondaMembershipDetailsFragment$$Factory() {
        this.memberInjector = new HondaMembershipDetailsFragment$$MemberInjector();
    }

    /**
     * Creates instance of {@link HondaMembershipDetailsFragment}
     * and injects dependencies to it using given {@link Scope} scope.
     *
     * @param scope a scope to create instance in
     * @return instance of {@link HondaMembershipDetailsFragment}
     * @see Factory#createInstance(Scope)
     */
    @Override
    public HondaMembershipDetailsFragment createInstance(final Scope scope) {
        // The target scope is the scope passed in, because the class has no scope annotation.
        Scope targetScope = getTargetScope(scope);
        HondaMembershipDetailsFragment targetInstance = new HondaMembershipDetailsFragment();
        // Injection runs right after construction, so priceFormatter is set before the fragment
        // goes through any lifecycle callback.
        memberInjector.inject(targetInstance, targetScope);
        return targetInstance;
    }

    @Override
    public Scope getTargetScope(final Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Both flags are false, so every call creates a new unscoped instance and none is cached
        // as a singleton.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
