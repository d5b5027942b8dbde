package app.shop.catalog;

import m.a_2;
import m.e_2;
import m.f_2;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

/**
 * Builds a grid view model from the activity in scope and then injects its fields; no instance is
 * reused.
 */
public final class ModelsGridFactory implements a_2<ModelsGridViewModel> {
    private e_2<ModelsGridViewModel> membersInjector = new ModelsGridMembersInjector();

    @Override
    public ModelsGridViewModel createInstance(f_2 scope) {
        scope = getTargetScope(scope);
        BaseActivity BaseActivity = scope.a(BaseActivity.class);
        ModelsGridViewModel modelsGridViewModel = new ModelsGridViewModel(BaseActivity);
        membersInjector.inject(modelsGridViewModel, scope);
        return modelsGridViewModel;
    }

    @Override
    public f_2 getTargetScope(f_2 scope) {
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
