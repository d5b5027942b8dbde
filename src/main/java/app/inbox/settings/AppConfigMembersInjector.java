package app.inbox.settings;

import m.e_2;
import m.f_2;

public final class AppConfigMembersInjector implements e_2<app.inbox.settings.InboxSettingsPresenter> {
  @Override
  public void inject(app.inbox.settings.InboxSettingsPresenter instance, f_2 scope) {
    Object object;
    // Each field is resolved from the same scope that built the presenter.
    object = scope.a(c.c.a.a.w.l.inbox.repository.SettingsRepository.class);
    instance.settingsRepository = (c.c.a.a.w.l.inbox.repository.SettingsRepository)object;

    object = scope.a(com.ralvadex.dm.lib.commons.config.AppConfig.class);
    instance.appConfig = (com.ralvadex.dm.lib.commons.config.AppConfig)object;

  }
}
