/*
 * Creates InboxSettingsPresenter instances for Toothpick. It constructs each presenter with the
 * BaseActivity from the scope, then runs AppConfigMembersInjector so the repository and config
 * fields are filled before the presenter is returned. The target scope is the passed scope, and
 * both annotation checks return false.
 */
package app.inbox.settings;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ZoneScreenInjectorFactory implements Factory<app.inbox.settings.InboxSettingsPresenter> {
  private MemberInjector<app.inbox.settings.InboxSettingsPresenter> membersInjector ;

  public ZoneScreenInjectorFactory() {
    this.membersInjector = new app.inbox.settings.AppConfigMembersInjector();
  }

  @Override
  public app.inbox.settings.InboxSettingsPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.ralvadex.dm.lib.commons.activities.BaseActivity activity = scope.getInstance(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
    app.inbox.settings.InboxSettingsPresenter instance = new app.inbox.settings.InboxSettingsPresenter(activity);
    // Injection has to follow construction: the presenter's settingsRepository and appConfig stay
    // unset until this call fills them from the same scope.
    membersInjector.inject(instance, scope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
