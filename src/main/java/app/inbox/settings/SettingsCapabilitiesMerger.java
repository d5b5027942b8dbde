/*
 * Zip combiner used when settings and device capabilities are loaded together; it returns the
 * settings unchanged and drops the capabilities, which the caller stores separately.
 */
package app.inbox.settings;

import com.ralvadex.dm.lib.features.rcc.models.DeviceSettings;

import io.reactivex.functions.BiFunction;

public final class SettingsCapabilitiesMerger implements BiFunction {
  public static final SettingsCapabilitiesMerger instance = new SettingsCapabilitiesMerger();

  private SettingsCapabilitiesMerger() { }

  @Override
  public final Object apply(Object settings, Object capabilities) {
    return  (DeviceSettings) settings;
  }
}
