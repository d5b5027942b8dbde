package app.core2;

import android.content.Context;

import m.a_2;
import m.f_2;

/**
 * Builds AppSession from the Context found in the parent scope.
 */
final public class AppSessionProvider implements a_2<AppSession> {
    @Override
    public f_2 getTargetScope(f_2 scopeProvider) {
        // Resolves against the parent scope returned by a(), not the scope passed in.
        return scopeProvider.a();
    }

    @Override
    public AppSession createInstance( f_2 inject) {
        f_2 scope = getTargetScope(inject);
        Context context = scope.a(Context.class, "c.c.a.a.u.m.a");
        return new AppSession(context);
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
