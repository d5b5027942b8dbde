package serverconfig.sync;

import app.core2.AppSession;

import m.e_2;
import m.f_2;

/**
 * Supplies the field dependencies of ServerConfigSourceImpl that are not constructor parameters.
 */
public final class ServerConfigInjector implements e_2<ServerConfigSourceImpl> {


	@Override
	public void inject(ServerConfigSourceImpl target, f_2 scope) {
		// This must be set before any config is applied, since applyServerConfig calls setTimeout
		// on it.
		target.timer = scope.a(AppSession.class);
	}
}
