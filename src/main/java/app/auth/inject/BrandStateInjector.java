/*
 * Sets the provider's value to the scope's PinDeletionPresenter, which BrandStateModule binds as
 * one instance per scope.
 */
package app.auth.inject;

import app.auth.flow.PinDeletionPresenter;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BrandStateInjector
  implements MemberInjector<BrandStateModule.BrandStateProvider> {

  @Override public void inject(BrandStateModule.BrandStateProvider target,
                               Scope scope) {
    target.value = scope.getInstance(PinDeletionPresenter.class);
  }
}
