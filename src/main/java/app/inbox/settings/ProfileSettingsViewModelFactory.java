/*
 * Creates a ProfileSettingsViewModel in two steps: the constructor gets the BaseActivity and
 * ScreenPresenter from the scope, then ProfileSettingsInjector fills the remaining service fields
 * from that same scope before the instance is returned.
 */
package app.inbox.settings;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileSettingsViewModelFactory implements Factory<app.inbox.settings.ProfileSettingsViewModel> {
  private MemberInjector<app.inbox.settings.ProfileSettingsViewModel> injector
      = new app.inbox.settings.ProfileSettingsInjector();

  @Override
  public app.inbox.settings.ProfileSettingsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
    ScreenPresenter screenPresenter = targetScope.getInstance(ScreenPresenter.class);
    app.inbox.settings.ProfileSettingsViewModel targetProfileSettingsViewModel
        = new app.inbox.settings.ProfileSettingsViewModel(baseActivity, screenPresenter);
    // Injection has to happen before returning, since the view model's load and update paths use
    // the injected UserStore.
    injector.inject(targetProfileSettingsViewModel, targetScope);
    return targetProfileSettingsViewModel;
  }

  /**
   * Neither flag is set, so each call yields a new, uncached view model.
   */
  @Override
  public boolean hasScopeAnnotation() {
    
      return false;
    
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    
      return false;
    
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
