/*
 * Assigns ServerConfigSourceImpl's package-private timer field from the AppSession in the given
 * scope, after construction.
 */
package serverconfig.sync;

import app.core2.AppSession;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServerConfigInjector implements MemberInjector<ServerConfigSourceImpl> {


	@Override
	public void inject(ServerConfigSourceImpl target, Scope scope) {
		target.timer = scope.getInstance(AppSession.class);
	}
}
