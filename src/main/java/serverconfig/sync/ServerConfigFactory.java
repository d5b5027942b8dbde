/*
 * Toothpick factory that builds ServerConfigSourceImpl in the requesting scope. It passes MainApi
 * and NscRepository to the constructor and then runs ServerConfigInjector to fill the remaining
 * field. Both flags return false, so the instance is not tied to a scope annotation.
 */
package serverconfig.sync;

import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServerConfigFactory implements Factory<ServerConfigSourceImpl> {

	private MemberInjector<ServerConfigSourceImpl> injector = new ServerConfigInjector();

	@Override
	public Scope getTargetScope(Scope scope) {

		return scope;
	}

	@Override
	public ServerConfigSourceImpl createInstance(Scope scope) {

		Scope targetScope = getTargetScope(scope);

		MainApi api = targetScope.getInstance(MainApi.class);

		NscRepository nscRepository = targetScope.getInstance(NscRepository.class);

		ServerConfigSourceImpl instance = new ServerConfigSourceImpl(api,
				nscRepository);

		// Must run after construction. It sets the AppSession field that applyServerConfig uses
		// when pin settings arrive; without it that field stays null.
		injector.inject(instance, targetScope);

		return instance;
	}

	@Override
	public boolean hasScopeAnnotation() {

		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {

		return false;
	}

}
