/*
 * Gives an NscStateProvider the scope's SignUpPresenter, which NscModule keeps as one instance per
 * scope.
 */
package app.auth.inject;

import app.auth.flow.SignUpPresenter;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NscMembersInjector implements MemberInjector<NscModule.NscStateProvider> {

  @Override public void inject(NscModule.NscStateProvider target, Scope scope) {
    target.value = scope.getInstance(SignUpPresenter.class);
  }
}
