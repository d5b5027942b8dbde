/*
 * Builds ServicesPresenter for Toothpick: createInstance resolves MainApi and NscIdProvider from
 * the root scope, passes them to the constructor, then lets PresenterInjector set the remaining
 * fields from that same scope.
 */
package app.services.presenter;

import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PresenterFactory
		implements Factory<ServicesPresenter> {

	private MemberInjector<ServicesPresenter> injector;

	public PresenterFactory() {
		injector = new PresenterInjector();
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope.getRootScope();
	}

	@Override
	public ServicesPresenter createInstance(Scope scope) {
		// The lookups and the member injection both use the root scope rather than the requesting
		// scope, so bindings that exist only in child scopes are not seen.
		Scope targetScope = getTargetScope(scope);
		MainApi api = targetScope.getInstance(MainApi.class);
		NscIdProvider nscIdProvider = targetScope.getInstance(NscIdProvider.class);
		ServicesPresenter instance = new ServicesPresenter(api, nscIdProvider);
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
