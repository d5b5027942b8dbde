/*
 * Toothpick factory for a plain BaseFragment. It injects only analytics through FragmentInjector,
 * and each call returns a new fragment.
 */
package app.ui.base;

import toothpick.Scope;

public final class FragmentProvider implements toothpick.Factory<BaseFragment> {
  private toothpick.MemberInjector<BaseFragment> memberInjector = new FragmentInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public BaseFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseFragment baseFragment = new BaseFragment();
    memberInjector.inject(baseFragment, targetScope);
    return baseFragment;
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
