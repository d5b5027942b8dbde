/*
 * Takes the user store from the scope and assigns it to a delete-account view model; the factory
 * calls this right after the constructor.
 */
package features.otp;

import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeleteAccountViewModelMembersInjector implements MemberInjector<DeleteAccountViewModel> {
  @Override
  public void inject(DeleteAccountViewModel instance, Scope scope) {
    instance.userStore = scope.getInstance(UserStore.class);
  }
}
