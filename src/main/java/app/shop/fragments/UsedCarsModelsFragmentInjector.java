package app.shop.fragments;

import app.shop.catalog.ModificationsViewModel;

import m.e_2;
import m.f_2;

public final class UsedCarsModelsFragmentInjector implements e_2<UsedCarsModelsFragment>
{
  /**
   * Reuses the parent class's injector so the inherited viewModel and presenter are set as well.
   */
  private e_2 memberInjector = new ShopListFragmentInjector();

  @Override
  public void inject(UsedCarsModelsFragment target, f_2 scope)
  {
    memberInjector.inject(target, scope);
    target.modificationsViewModel = scope.a(ModificationsViewModel.class);
  }
}
