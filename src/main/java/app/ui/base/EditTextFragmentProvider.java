/*
 * Toothpick factory that creates an EditTextFragment with its no-argument constructor and runs
 * EditTextFragmentInjector against the given scope. Both annotation flags are false, so each call
 * returns a new fragment.
 */
package app.ui.base;

import toothpick.Scope;

public final class EditTextFragmentProvider implements toothpick.Factory<EditTextFragment> {
  private toothpick.MemberInjector<EditTextFragment> memberInjector = new EditTextFragmentInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public EditTextFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    EditTextFragment editTextFragment = new EditTextFragment();
    memberInjector.inject(editTextFragment, targetScope);
    return editTextFragment;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
