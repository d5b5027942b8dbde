/*
 * Sets the DeviceStateIntercatorProvider's deviceStateInteractor field to the DeviceStateManager
 * resolved from the scope.
 */
package app.di.modules;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeviceStateMembersInjector implements MemberInjector<RepositoryModule.DeviceStateIntercatorProvider> {
  @Override
  public void inject(RepositoryModule.DeviceStateIntercatorProvider target, Scope scope) {
    target.deviceStateInteractor = scope.getInstance(devicestate.ui.DeviceStateManager.class);
  }
}
