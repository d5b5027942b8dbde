/*
 * Sets the provider's value to the scope's SignUpPresenter2, the single instance
 * VehicleStateModule binds per scope.
 */
package app.auth.inject;

import app.auth.flow.SignUpPresenter2;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VehicleStateInjector
  implements MemberInjector<VehicleStateModule.VehicleStateProvider> {

  @Override public void inject(VehicleStateModule.VehicleStateProvider target, Scope scope) {
    target.value = scope.getInstance(SignUpPresenter2.class);
  }
}
