/*
 * Fills the settingsRepository and appConfig fields of an InboxSettingsPresenter that has already
 * been constructed. It looks each type up in the given Toothpick scope and casts the result to
 * that field's type.
 */
package app.inbox.settings;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppConfigMembersInjector implements MemberInjector<app.inbox.settings.InboxSettingsPresenter> {
  @Override
  public void inject(app.inbox.settings.InboxSettingsPresenter instance, Scope scope) {
    Object object;
    object = scope.getInstance(c.c.a.a.w.l.inbox.repository.SettingsRepository.class);
    instance.settingsRepository = (c.c.a.a.w.l.inbox.repository.SettingsRepository)object;

    object = scope.getInstance(com.ralvadex.dm.lib.commons.config.AppConfig.class);
    instance.appConfig = (com.ralvadex.dm.lib.commons.config.AppConfig)object;

  }
}
