/*
 * Injects a PhoneChangeFragment. The shared FragmentInjector runs first, and then the phone input
 * view model is looked up in the scope and assigned.
 */
package features.phonechange;

import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhoneChangeFragmentMembersInjector implements MemberInjector<PhoneChangeFragment> {
  private MemberInjector parentInjector =
      new FragmentInjector();

  @Override
  public void inject(PhoneChangeFragment instance, Scope scope) {
    parentInjector.inject(instance, scope);
    instance.viewModel = scope.getInstance(PhoneInputViewModel.class);
  }
}
