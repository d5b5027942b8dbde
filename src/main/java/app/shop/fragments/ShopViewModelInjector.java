package app.shop.fragments;

import app.shop.catalog.CityPicker;
import app.ui.base.FragmentInjector;

import m.e_2;
import m.f_2;

/**
 * Uses the fragment base injector before setting the city picker.
 */
public final class ShopViewModelInjector implements e_2<ShopViewModel>
{
  private e_2 memberInjector = new FragmentInjector();

  @Override
  public void inject(ShopViewModel target, f_2 scope)
  {
    memberInjector.inject(target, scope);
    target.cityPicker = scope.a(CityPicker.class);
  }
}
