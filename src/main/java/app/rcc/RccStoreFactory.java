/*
 * Builds an RccStoreImpl for the Toothpick injector from the RccApi and UserStore found in the
 * given scope. The scope is used as passed in, and both annotation flags report false.
 */
package app.rcc;

import app.rcc.api.RccApi;

import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class RccStoreFactory implements Factory<RccStoreImpl> {
    @Override
    public RccStoreImpl createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        RccApi api = targetScope.getInstance(RccApi.class);
		UserStore store = targetScope.getInstance(UserStore.class);
        RccStoreImpl instance = new RccStoreImpl(api, store);
        return instance;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

}
