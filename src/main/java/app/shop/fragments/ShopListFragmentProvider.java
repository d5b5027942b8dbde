/*
 * Toothpick factory for NewCarsModelsFragment. Each createInstance call builds a new fragment and
 * injects it through ShopListFragmentInjector in the scope passed in, which getTargetScope returns
 * unchanged. Both annotation checks return false, so the instance is neither scoped nor a
 * singleton.
 */
package app.shop.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ShopListFragmentProvider implements Factory<NewCarsModelsFragment>
{
  private MemberInjector<NewCarsModelsFragment> memberInjector = new ShopListFragmentInjector();

  @Override
  public NewCarsModelsFragment createInstance(Scope scope)
  {
    scope = getTargetScope(scope);
    NewCarsModelsFragment target = new NewCarsModelsFragment();
    memberInjector.inject(target, scope);
    return target;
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

  public ShopListFragmentProvider()
  {
  }
}
