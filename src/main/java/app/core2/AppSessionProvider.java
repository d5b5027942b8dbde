/*
 * Toothpick factory that builds an AppSession from the root scope's Context bound under the name
 * app.di.ModuleMarker, so the instance comes from the root scope whichever scope asks for it.
 */
package app.core2;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

final public class AppSessionProvider implements Factory<AppSession> {
    @Override
    public Scope getTargetScope(Scope scopeProvider) {
        return scopeProvider.getRootScope();
    }

    @Override
    public AppSession createInstance( Scope inject) {
        Scope scope = getTargetScope(inject);
        Context context = scope.getInstance(Context.class, "app.di.ModuleMarker");
        return new AppSession(context);
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Reports a scope annotation, in line with the @Singleton on AppSession.
        return true;
    }
}
