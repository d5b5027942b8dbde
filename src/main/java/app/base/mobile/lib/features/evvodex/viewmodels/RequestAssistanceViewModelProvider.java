/*
 * Toothpick factory that constructs RequestAssistanceViewModel with the scope's BaseActivity, then
 * fills its remaining fields through one RequestAssistanceViewModelInjector kept for the
 * provider's lifetime.
 */
package app.base.mobile.lib.features.evvodex.viewmodels;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RequestAssistanceViewModelProvider implements Factory<RequestAssistanceViewModel> {

    private MemberInjector<RequestAssistanceViewModel> injector = new RequestAssistanceViewModelInjector();

    @Override
    public RequestAssistanceViewModel createInstance(Scope scope) {
        getTargetScope(scope);
        RequestAssistanceViewModel target = new RequestAssistanceViewModel(scope.getInstance(BaseActivity.class));
        // Injection happens before the instance is returned, so callers never receive it with a
        // null repository or analytics tracker.
        injector.inject(target, scope);
        return target;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

}
