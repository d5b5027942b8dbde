/*
 * Function3 that SignUpPresenter2.verifyPin uses to zip the user, vehicles and consents; it calls
 * zipUser and returns the user as given.
 */
package app.auth.flow;

import com.ralvadex.dm.lib.features.profile.model.User;

import io.reactivex.functions.Function3;

import java.util.List;

public final class UserZipFunction implements Function3<User, List, List, User> {

	public static final UserZipFunction instance = new UserZipFunction();

	private UserZipFunction() {}

	@Override public final User apply(User user, List vehicles, List consents) {
		SignUpPresenter2.zipUser(user, vehicles, consents);
		return user;
	}
}
