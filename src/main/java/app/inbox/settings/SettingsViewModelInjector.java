package app.inbox.settings;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import m.e_2;
import m.f_2;

public final class SettingsViewModelInjector implements e_2<VehicleSettingsViewModel> {
  @Override
  public void inject(VehicleSettingsViewModel target, f_2 scope) {
    target.speedFormatter = (UiMessenger) scope.a(UiMessenger.class);
  }
}
