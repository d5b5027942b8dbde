package app.services.presenter;

import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds ServicesPresenter from the parent scope's MainApi and NscIdProvider, then fills its
 * injected fields.
 */
public final class PresenterFactory
		implements a_2<ServicesPresenter> {

	private e_2<ServicesPresenter> injector;

	public PresenterFactory() {
		injector = new PresenterInjector();
	}

	@Override
	public f_2 getTargetScope(f_2 scope) {
		// Resolves dependencies in the scope returned by scope.a(), not the scope passed in.
		return scope.a();
	}

	@Override
	public ServicesPresenter createInstance(f_2 scope) {
		f_2 targetScope = getTargetScope(scope);
		MainApi api = targetScope.a(MainApi.class);
		NscIdProvider nscIdProvider = targetScope.a(NscIdProvider.class);
		ServicesPresenter instance = new ServicesPresenter(api, nscIdProvider);
		// Injection runs after construction, so appConfig and resources are still null inside the
		// constructor.
		injector.inject(instance, targetScope);
		return instance;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return true;
	}

}
