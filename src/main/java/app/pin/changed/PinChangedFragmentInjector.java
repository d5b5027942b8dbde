/*
 * Fills a PinChangedFragment from a Toothpick scope. The base fragment fields are set first
 * through FragmentInjector, then the view model is fetched from the same scope.
 */
package app.pin.changed;

import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinChangedFragmentInjector implements MemberInjector<PinChangedFragment> {

  private MemberInjector delegate = new FragmentInjector();

  @Override public void inject(PinChangedFragment targetObject, Scope scope) {
    delegate.inject(targetObject, scope);

    targetObject.viewModel = scope.getInstance(PinChangedViewModel.class);
  }
}
