/*
 * Toothpick factory that creates a new UsedCarsModelsFragment for each createInstance call and
 * injects it through UsedCarsModelsFragmentInjector, which also fills the fields inherited from
 * NewCarsModelsFragment. The scope passed in is used as is, and the false annotation checks mean
 * no scoping and no singleton.
 */
package app.shop.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UsedCarsModelsFragmentProvider
    implements Factory<UsedCarsModelsFragment>
{

  private MemberInjector<UsedCarsModelsFragment> memberInjector = new UsedCarsModelsFragmentInjector();

  @Override
  public UsedCarsModelsFragment createInstance(Scope scope)
  {
    scope = getTargetScope(scope);
    UsedCarsModelsFragment target = new UsedCarsModelsFragment();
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

  public UsedCarsModelsFragmentProvider()
  {
  }
}
