package app.agreement.service;

import com.ralvadex.dm.lib.commons.network.api.MainApi;

import m.a_2;
import m.f_2;

/**
 * Creates a new service each time from the scope's MainApi; nothing is cached in the scope.
 */
public final class AgreementServiceFactory implements a_2<AgreementServiceImpl> {

	@Override
	public AgreementServiceImpl createInstance(f_2 scope) {
		getTargetScope(scope);
		// MainApi must already be bound in the scope, or creating the service fails.
		MainApi api = scope.a(MainApi.class);
		return new AgreementServiceImpl(api);
	}

	@Override
	public f_2 getTargetScope(f_2 scope) {
		return scope;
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
