package app.shop.fragments;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates a new UsedCarsModelsFragment on each call, unscoped and not a singleton, with its fields
 * injected.
 */
public final class UsedCarsModelsFragmentProvider
    implements a_2<UsedCarsModelsFragment>
{

  private e_2<UsedCarsModelsFragment> memberInjector = new UsedCarsModelsFragmentInjector();

  @Override
  public UsedCarsModelsFragment createInstance(f_2 scope)
  {
    scope = getTargetScope(scope);
    UsedCarsModelsFragment target = new UsedCarsModelsFragment();
    memberInjector.inject(target, scope);
    return target;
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

  public UsedCarsModelsFragmentProvider()
  {
  }
}
