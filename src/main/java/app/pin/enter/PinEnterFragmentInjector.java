/*
 * Fills a PinEnterFragment from a Toothpick scope: FragmentInjector first sets the base fields,
 * then the view model is fetched.
 */
package app.pin.enter;

import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinEnterFragmentInjector implements MemberInjector<PinEnterFragment> {

  private MemberInjector delegate = new FragmentInjector();

  @Override public void inject(PinEnterFragment targetObject, Scope scope) {
    delegate.inject(targetObject, scope);

    targetObject.viewModel = scope.getInstance(PinEnterViewModel.class);
  }
}
