/*
 * Fills the fragment's fields from the scope. Base fragment members come first through
 * FragmentInjector, then the screen presenter and the consents view model, which ConsentsModule
 * binds as a singleton in its scope.
 */
package app.consents.explicit;

import app.ui.base.BaseFragment;
import app.ui.base.FragmentInjector;
import app.navigation.ScreenPresenter;
import app.consents.viewmodel.ConsentsViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ExplicitConsentFragmentInjector implements MemberInjector<ExplicitConsentFragment> {
  private MemberInjector<BaseFragment> baseInjector = new FragmentInjector();
  @Override
  public void inject(ExplicitConsentFragment instance, Scope scope) {
    baseInjector.inject(instance, scope);
    instance.router = scope.getInstance(ScreenPresenter.class);
    instance.viewModel = scope.getInstance(ConsentsViewModel.class);
  }
}
