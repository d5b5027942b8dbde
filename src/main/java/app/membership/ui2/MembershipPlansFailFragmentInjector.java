/*
 * Fills a MembershipPlansFailFragment from a Toothpick scope: base fragment fields first through
 * FragmentInjector, then its SupportViewModel.
 */
package app.membership.ui2;

import app.membership.presenter.SupportViewModel;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MembershipPlansFailFragmentInjector
    implements MemberInjector<MembershipPlansFailFragment> {

  private MemberInjector baseInjector = new FragmentInjector();

  @Override
  public void inject(MembershipPlansFailFragment target, Scope scope) {
    baseInjector.inject(target, scope);

    // Assigned straight to the package-private field, from the same scope used for the base
    // fields.
    target.viewModel = scope.getInstance(SupportViewModel.class);
  }
}
