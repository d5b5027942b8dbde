package app.shop.fragments;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates a new NewCarsModelsFragment on each call, unscoped and not a singleton, and injects its
 * fields.
 */
public final class ShopListFragmentProvider implements a_2<NewCarsModelsFragment>
{
  private e_2<NewCarsModelsFragment> memberInjector = new ShopListFragmentInjector();

  @Override
  public NewCarsModelsFragment createInstance(f_2 scope)
  {
    scope = getTargetScope(scope);
    NewCarsModelsFragment target = new NewCarsModelsFragment();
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

  public ShopListFragmentProvider()
  {
  }
}
