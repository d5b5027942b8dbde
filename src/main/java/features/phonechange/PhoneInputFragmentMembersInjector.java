/*
 * Injects a PhoneInputFragment. The shared FragmentInjector runs first, and then the phone input
 * view model is looked up in the scope and assigned.
 */
package features.phonechange;

import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhoneInputFragmentMembersInjector implements MemberInjector<PhoneInputFragment> {
  private MemberInjector parentInjector =
      new FragmentInjector();

  @Override
  public void inject(PhoneInputFragment instance, Scope scope) {
    parentInjector.inject(instance, scope);
    instance.viewModel = scope.getInstance(PhoneInputViewModel.class);
  }
}
