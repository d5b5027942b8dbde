/*
 * Fills the three package-private service fields of a ProfileSettingsViewModel from a toothpick
 * scope; it has to run after construction and before the view model loads or updates anything,
 * since those paths read userStore.
 */
package app.inbox.settings;

import app.agreement.service.AgreementService;

import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileSettingsInjector implements MemberInjector<app.inbox.settings.ProfileSettingsViewModel> {
  @Override
  public void inject(app.inbox.settings.ProfileSettingsViewModel instance, Scope scope) {
    instance.userStore = scope.getInstance(UserStore.class);
    instance.agreementService = scope.getInstance(AgreementService.class);
    instance.nscRepository = scope.getInstance(NscRepository.class);
  }
}
