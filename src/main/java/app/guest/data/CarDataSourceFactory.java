/*
 * Toothpick factory that builds CarDataSourceImpl from the scope's MainApi. Each createInstance
 * call returns a new instance with its own caches, and no scope annotations are reported.
 */
package app.guest.data;

import com.ralvadex.dm.lib.commons.network.api.MainApi;

import toothpick.Factory;
import toothpick.Scope;

public final class CarDataSourceFactory implements Factory<CarDataSourceImpl> {
    @Override
    public CarDataSourceImpl createInstance(Scope scope) {
        getTargetScope(scope);
        MainApi mainApi = scope.getInstance(MainApi.class);
        return new CarDataSourceImpl(mainApi);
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
