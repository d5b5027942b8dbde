/*
 * Fills VehicleSettingsViewModel's injected field after construction, setting speedFormatter to
 * the UiMessenger resolved from the given scope.
 */
package app.inbox.settings;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SettingsViewModelInjector implements MemberInjector<VehicleSettingsViewModel> {
  @Override
  public void inject(VehicleSettingsViewModel target, Scope scope) {
    target.speedFormatter = scope.getInstance(UiMessenger.class);
  }
}
