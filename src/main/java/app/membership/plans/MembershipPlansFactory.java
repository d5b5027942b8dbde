/*
 * Toothpick factory that creates a MembershipPlansModule from the BaseActivity instance in the
 * given scope. It can call the protected constructor because it is in the same package. It uses
 * the scope as passed and reports no scope or singleton annotation.
 */
package app.membership.plans;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class MembershipPlansFactory implements Factory<MembershipPlansModule> {
    @Override
    public MembershipPlansModule createInstance(Scope scope) {
        getTargetScope(scope);
        BaseActivity activity = scope.getInstance(BaseActivity.class);
        return new MembershipPlansModule(activity);
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
