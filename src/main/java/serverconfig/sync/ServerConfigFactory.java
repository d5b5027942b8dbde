package serverconfig.sync;

import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds ServerConfigSourceImpl from the MainApi and NscRepository in the given scope, then fills
 * its injected fields.
 */
public final class ServerConfigFactory implements a_2<ServerConfigSourceImpl> {

	private e_2<ServerConfigSourceImpl> injector = new ServerConfigInjector();

	@Override
	public f_2 getTargetScope(f_2 scope) {

		// No scope change: the instance is resolved in the scope it was asked from.
		return scope;
	}

	@Override
	public ServerConfigSourceImpl createInstance(f_2 scope) {

		f_2 targetScope = getTargetScope(scope);

		MainApi api = targetScope.a(MainApi.class);

		NscRepository nscRepository = targetScope.a(NscRepository.class);

		ServerConfigSourceImpl instance = new ServerConfigSourceImpl(api,
				nscRepository);

		// Field injection must run after construction; it sets the session used to apply the PIN
		// timeout.
		injector.inject(instance, targetScope);

		return instance;
	}

	@Override
	public boolean hasScopeAnnotation() {

		// No scope annotation, so each request creates a new instance.
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {

		return false;
	}

}
