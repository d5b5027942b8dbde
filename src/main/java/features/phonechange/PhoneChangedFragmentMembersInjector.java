/*
 * Injects a PhoneChangedFragment. The shared FragmentInjector runs first, and then the screen
 * presenter is taken from the scope and assigned.
 */
package features.phonechange;

import app.navigation.ScreenPresenter;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhoneChangedFragmentMembersInjector implements MemberInjector<PhoneChangedFragment> {
  private MemberInjector parentInjector =
      new FragmentInjector();

  @Override
  public void inject(PhoneChangedFragment instance, Scope scope) {
    parentInjector.inject(instance, scope);
    instance.authRepository = scope.getInstance(ScreenPresenter.class);
  }
}
