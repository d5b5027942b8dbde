/*
 * Fills a SaveStateProvider with the scope's PinChangePresenter, which SaveStateModule binds once
 * per scope.
 */
package app.auth.inject;

import app.auth.flow.PinChangePresenter;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SaveStateInjector
  implements MemberInjector<SaveStateModule.SaveStateProvider> {

  @Override public void inject(SaveStateModule.SaveStateProvider target, Scope scope) {
    target.value = scope.getInstance(PinChangePresenter.class);
  }
}
