package app.inbox.settings;

import m.a_2;
import m.e_2;
import m.f_2;

public final class ZoneScreenInjectorFactory implements a_2<app.inbox.settings.InboxSettingsPresenter> {
  private e_2<app.inbox.settings.InboxSettingsPresenter> membersInjector ;

  public ZoneScreenInjectorFactory() {
    this.membersInjector = new app.inbox.settings.AppConfigMembersInjector();
  }

  @Override
  public app.inbox.settings.InboxSettingsPresenter createInstance(f_2 scope) {
    // The activity is injected through the constructor, and the other fields are filled afterwards
    // by the members injector.
    scope = getTargetScope(scope);
    com.ralvadex.dm.lib.commons.activities.BaseActivity activity = scope.a(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
    app.inbox.settings.InboxSettingsPresenter instance = new app.inbox.settings.InboxSettingsPresenter(activity);
    // Field injection must run before the instance is returned, so callers never see a presenter
    // with null repository or config.
    membersInjector.inject(instance, scope);
    return instance;
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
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
