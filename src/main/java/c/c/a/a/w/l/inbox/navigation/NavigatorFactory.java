/*
 * Toothpick factory that builds an InboxNavigator from the BaseActivity found in the requesting
 * scope. It declares no scope or singleton annotation, so the target scope is whichever scope
 * asks.
 */
package c.c.a.a.w.l.inbox.navigation;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class NavigatorFactory implements Factory<InboxNavigator> {

    @Override public boolean hasScopeAnnotation() {return false;}
    @Override public boolean hasProvidesSingletonInScopeAnnotation() {return false;}
    @Override public Scope getTargetScope(Scope scope) {return scope;}

    @Override public InboxNavigator createInstance(Scope scope) {
        scope = getTargetScope(scope);
        BaseActivity baseActivity = scope.getInstance(BaseActivity.class);

        return new InboxNavigator(baseActivity);
    }

}
