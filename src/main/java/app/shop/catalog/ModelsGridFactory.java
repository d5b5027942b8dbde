/*
 * Builds ModelsGridViewModel instances for Toothpick. The BaseActivity from the scope goes to the
 * constructor, then ModelsGridMembersInjector sets the navigator and repository fields from the
 * same scope.
 */
package app.shop.catalog;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public final class ModelsGridFactory implements Factory<ModelsGridViewModel> {
    private MemberInjector<ModelsGridViewModel> membersInjector = new ModelsGridMembersInjector();

    @Override
    public ModelsGridViewModel createInstance(Scope scope) {
        scope = getTargetScope(scope);
        BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
        ModelsGridViewModel modelsGridViewModel = new ModelsGridViewModel(baseActivity);
        // Those two fields are set only after the constructor returns, so the constructor cannot
        // use them.
        membersInjector.inject(modelsGridViewModel, scope);
        return modelsGridViewModel;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * Both flags are false, so Toothpick treats this binding as unscoped and does not keep the
     * view model as a singleton in the scope.
     */
    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
