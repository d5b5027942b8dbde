/*
 * Toothpick factory that builds AgreementServiceImpl around the MainApi taken from the given
 * scope. It declares no scope or singleton annotation, and each createInstance call returns a new
 * service that wraps that API.
 */
package app.agreement.service;

import com.ralvadex.dm.lib.commons.network.api.MainApi;

import toothpick.Factory;
import toothpick.Scope;

public final class AgreementServiceFactory implements Factory<AgreementServiceImpl> {

	@Override
	public AgreementServiceImpl createInstance(Scope scope) {
		getTargetScope(scope);
		MainApi api = scope.getInstance(MainApi.class);
		return new AgreementServiceImpl(api);
	}

	@Override
	public Scope getTargetScope(Scope scope) {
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
