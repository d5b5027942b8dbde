/*
 * Copies the scope's PhoneChangePresenter into the provider's value. ModelStateModule keeps that
 * presenter at one instance per scope.
 */
package app.auth.inject;

import app.auth.flow.PhoneChangePresenter;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ModelStateInjector
  implements MemberInjector<ModelStateModule.ModelStateProvider> {

  @Override public void inject(ModelStateModule.ModelStateProvider target,
                               Scope scope) {
    target.value = scope.getInstance(PhoneChangePresenter.class);
  }
}
