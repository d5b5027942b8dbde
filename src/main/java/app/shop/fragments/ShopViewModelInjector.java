/*
 * Injects CitiesFragment. After the base FragmentInjector runs, its cityPicker field is set to the
 * CityPicker instance from the scope.
 */
package app.shop.fragments;

import app.shop.catalog.CityPicker;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ShopViewModelInjector implements MemberInjector<CitiesFragment>
{
  private MemberInjector memberInjector = new FragmentInjector();

  @Override
  public void inject(CitiesFragment target, Scope scope)
  {
    memberInjector.inject(target, scope);
    target.cityPicker = scope.getInstance(CityPicker.class);
  }
}
