/*
 * Toothpick factory that builds a new ContainerFragment on every createInstance call and injects
 * it through ContainerFragmentInjector.
 */
package app.shop.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ContainerFragmentProvider implements Factory<ContainerFragment>
{
    private MemberInjector<ContainerFragment> memberInjector = new ContainerFragmentInjector();

    @Override
    public ContainerFragment createInstance(Scope scope)
    {
        // getTargetScope returns its argument, so injection uses the caller's scope. Both
        // annotation checks return false, so the instance is neither tied to a scope nor kept as a
        // singleton.
        scope = getTargetScope(scope);
        ContainerFragment containerfragment = new ContainerFragment();
        memberInjector.inject(containerfragment, scope);
        return containerfragment;
    }

    @Override
    public Scope getTargetScope(Scope scope)
    {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation()
    {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation()
    {
        return false;
    }

    public ContainerFragmentProvider()
    {
    }
}
