/*
 * Toothpick factory for PinChangedViewModel. It looks up the activity, screen presenter and
 * PinChangedSource in the given scope, passes them to the constructor and runs no member injector
 * afterwards.
 */
package app.pin.changed;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class PinChangedViewModelProvider implements Factory<PinChangedViewModel> {

  @Override public PinChangedViewModel createInstance(Scope targetScope) {
    targetScope = getTargetScope(targetScope);
    BaseActivity activity = targetScope.getInstance(BaseActivity.class);
    ScreenPresenter repository = targetScope.getInstance(ScreenPresenter.class);
    PinChangedSource source = targetScope.getInstance(PinChangedSource.class);
    // Each dependency is looked up in the scope on every call, in the order the constructor takes
    // them.
    PinChangedViewModel component = new PinChangedViewModel(activity, repository, source);

    return component;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No scope or singleton annotation is declared, so the factory sets no lifetime for the view
   * model.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
