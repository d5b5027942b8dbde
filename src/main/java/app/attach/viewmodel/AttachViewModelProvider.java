/*
 * Toothpick factory for AttachViewModel. It resolves BaseActivity and ScreenPresenter from the
 * given scope and builds the view model with the two-argument constructor, which gives it a new
 * photo list. It then runs AttachViewModelInjector to set imageUploader. The target scope is the
 * scope passed in, and both annotation flags are false, so every call builds a separate instance.
 */
package app.attach.viewmodel;

import toothpick.Scope;

import app.navigation.ScreenPresenter;

public final class AttachViewModelProvider implements toothpick.Factory<app.attach.viewmodel.AttachViewModel> {
  private toothpick.MemberInjector<app.attach.viewmodel.AttachViewModel> memberInjector = new app.attach.viewmodel.AttachViewModelInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public app.attach.viewmodel.AttachViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.ralvadex.dm.lib.commons.activities.BaseActivity param1 = targetScope.getInstance(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
    ScreenPresenter param2 = targetScope.getInstance(ScreenPresenter.class);
    // Member injection runs after the constructor, so imageUploader is still null while the
    // constructor body runs.
    app.attach.viewmodel.AttachViewModel attachViewModel = new app.attach.viewmodel.AttachViewModel(param1, param2
    );
    memberInjector.inject(attachViewModel, targetScope);
    return attachViewModel;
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
