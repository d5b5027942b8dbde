/*
 * Toothpick factory that creates a SettingsRepositoryImpl from the MainApi in the requesting
 * scope. It declares no scope or singleton annotation, so the target scope is the requesting one.
 */
package c.c.a.a.w.l.inbox.repository;

import com.ralvadex.dm.lib.commons.network.api.MainApi;

import toothpick.Factory;
import toothpick.Scope;

public final class SettingsRepositoryFactory implements Factory<SettingsRepositoryImpl> {

    @Override public boolean hasScopeAnnotation() {return false;}
    @Override public boolean hasProvidesSingletonInScopeAnnotation() {return false;}
    @Override public Scope getTargetScope(Scope scope) {return scope;}

    @Override public SettingsRepositoryImpl createInstance(Scope scope) {
        scope = getTargetScope(scope);
        MainApi _mainApi = scope.getInstance(MainApi.class);

        return new SettingsRepositoryImpl(_mainApi);
    }

}
