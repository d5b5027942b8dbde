/*
 * Toothpick member injector for ContainerFragment. It runs the base FragmentInjector, then sets
 * pickerViewModel to the ModelPickerBase instance from the scope.
 */
package app.shop.fragments;

import app.shop.catalog.ModelPickerBase;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ContainerFragmentInjector
    implements MemberInjector<ContainerFragment> {

  private MemberInjector memberInjector = new FragmentInjector();

  @Override
  public void inject(ContainerFragment target, Scope scope) {
    memberInjector.inject(target, scope);
    target.pickerViewModel = scope.getInstance(ModelPickerBase.class);
  }
}
