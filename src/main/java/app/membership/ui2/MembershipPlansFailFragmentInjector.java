package app.membership.ui2;

import app.membership.presenter.SupportViewModel;
import app.ui.base.FragmentInjector;

import m.e_2;
import m.f_2;

public final class MembershipPlansFailFragmentInjector
    implements e_2<MembershipPlansFailFragment> {

  private e_2 baseInjector = new FragmentInjector();

  @Override
  public void inject(MembershipPlansFailFragment target, f_2 scope) {
    // The base fragment fields are filled first, then the support view model is taken from the
    // same scope.
    baseInjector.inject(target, scope);

    target.viewModel = scope.a(SupportViewModel.class);
  }
}
