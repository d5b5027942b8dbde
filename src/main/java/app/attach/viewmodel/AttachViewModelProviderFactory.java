/*
 * Toothpick factory for ProvidedAttachViewModel. It resolves BaseActivity, ScreenPresenter and an
 * AttachPhotoProvider from the given scope, so the view model uses whatever list that provider
 * returns. AttachViewModelInjector is reused because the only injected field, imageUploader, is
 * inherited from AttachViewModel. Both annotation flags are false, so each call builds a new
 * instance.
 */
package app.attach.viewmodel;

import app.attach.AttachPhotoProvider;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Scope;

public final class AttachViewModelProviderFactory implements toothpick.Factory<app.attach.viewmodel.ProvidedAttachViewModel> {
  private toothpick.MemberInjector<app.attach.viewmodel.AttachViewModel> memberInjector = new app.attach.viewmodel.AttachViewModelInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public app.attach.viewmodel.ProvidedAttachViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity param1 = targetScope.getInstance(BaseActivity.class);
    ScreenPresenter param2 = targetScope.getInstance(ScreenPresenter.class);
    // The scope must have an AttachPhotoProvider binding, or this lookup fails.
    AttachPhotoProvider provider = targetScope.getInstance(AttachPhotoProvider.class);
    app.attach.viewmodel.ProvidedAttachViewModel viewModel = new app.attach.viewmodel.ProvidedAttachViewModel(param1, param2, provider);
    memberInjector.inject(viewModel, targetScope);
    return viewModel;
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
