package app.shop.fragments;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates a new unscoped ContainerFragment on each call and fills its fields from the given scope.
 */
public final class ContainerFragmentProvider implements a_2<ContainerFragment>
{
    private e_2<ContainerFragment> memberInjector = new ContainerFragmentInjector();

    @Override
    public ContainerFragment createInstance(f_2 scope)
    {
        // Uses the caller's scope unchanged, because getTargetScope returns its input.
        scope = getTargetScope(scope);
        ContainerFragment containerfragment = new ContainerFragment();
        memberInjector.inject(containerfragment, scope);
        return containerfragment;
    }

    @Override
    public f_2 getTargetScope(f_2 scope)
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
