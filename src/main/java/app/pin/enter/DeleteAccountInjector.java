/*
 * Injects a DeleteAccountViewModel: it runs PinEnterInjector on it first, then sets userStore from
 * the scope, which onPhoneVerified uses to log out.
 */
package app.pin.enter;

import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeleteAccountInjector implements MemberInjector<DeleteAccountViewModel> {

  private MemberInjector delegate = new PinEnterInjector();

  @Override public void inject(DeleteAccountViewModel targetObject, Scope scope) {
    delegate.inject(targetObject, scope);

    targetObject.userStore = scope.getInstance(UserStore.class);
  }
}
