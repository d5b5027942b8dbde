/*
 * Injects an OtpFragment in two steps. The shared FragmentInjector runs on the instance first, and
 * then the view model is looked up in the scope and assigned.
 */
package features.otp;

import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OtpFragmentMembersInjector implements MemberInjector<OtpFragment> {
  private MemberInjector parentInjector =
      new FragmentInjector();
  @Override
  public void inject(OtpFragment instance, Scope scope) {
    parentInjector.inject(instance, scope);
    instance.viewModel = scope.getInstance(OtpViewModel.class);
  }
}
