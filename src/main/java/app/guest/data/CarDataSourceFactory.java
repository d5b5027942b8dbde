package app.guest.data;

import com.ralvadex.dm.lib.commons.network.api.MainApi;

import m.a_2;
import m.f_2;

/**
 * Builds the data source from the scope's MainApi, creating a new instance on every request since
 * no scope or singleton annotation is set.
 */
public final class CarDataSourceFactory implements a_2<CarDataSourceImpl> {
    @Override
    public CarDataSourceImpl createInstance(f_2 scope) {
        getTargetScope(scope);
        MainApi mainApi = scope.a(MainApi.class);
        return new CarDataSourceImpl(mainApi);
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
