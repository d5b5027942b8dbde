/*
 * Fills a PinCreateFragment from a Toothpick scope: FragmentInjector first sets the base fields,
 * then the view model is fetched.
 */
package app.pin.create;

import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinCreateFragmentInjector implements MemberInjector<PinCreateFragment> {

  private MemberInjector delegate = new FragmentInjector();

  @Override public void inject(PinCreateFragment targetObject, Scope scope) {
    delegate.inject(targetObject, scope);

    targetObject.viewModel = scope.getInstance(PinCreateViewModel.class);
  }
}
