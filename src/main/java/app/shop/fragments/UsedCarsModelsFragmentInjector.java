/*
 * Injects UsedCarsModelsFragment by first running ShopListFragmentInjector for the inherited view
 * model and presenter fields, then setting modificationsViewModel from the scope.
 */
package app.shop.fragments;

import app.shop.catalog.ModificationsViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UsedCarsModelsFragmentInjector implements MemberInjector<UsedCarsModelsFragment>
{
  private MemberInjector memberInjector = new ShopListFragmentInjector();

  @Override
  public void inject(UsedCarsModelsFragment target, Scope scope)
  {
    memberInjector.inject(target, scope);
    target.modificationsViewModel = scope.getInstance(ModificationsViewModel.class);
  }
}
