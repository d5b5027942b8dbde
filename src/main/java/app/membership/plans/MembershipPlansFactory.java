package app.membership.plans;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.f_2;

/**
 * Builds a new module on every request; both annotation flags are false, so the instance is
 * neither scoped nor cached as a singleton.
 */
public final class MembershipPlansFactory implements a_2<MembershipPlansModule> {
    @Override
    public MembershipPlansModule createInstance(f_2 scope) {
        getTargetScope(scope);
        BaseActivity activity = scope.a(BaseActivity.class);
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
    public f_2 getTargetScope(f_2 scope) {
        return scope;
    }
}
