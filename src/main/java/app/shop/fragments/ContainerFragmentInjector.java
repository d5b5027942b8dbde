package app.shop.fragments;

import app.shop.catalog.ModelPickerBase;
import app.ui.base.FragmentInjector;

import m.e_2;
import m.f_2;

/**
 * Sets the base fragment members first, then the picker view model from the scope.
 */
public final class ContainerFragmentInjector
    implements e_2<ContainerFragment> {

  private e_2 memberInjector = new FragmentInjector();

  @Override
  public void inject(ContainerFragment target, f_2 scope) {
    memberInjector.inject(target, scope);
    target.pickerViewModel = scope.a(ModelPickerBase.class);
  }
}
