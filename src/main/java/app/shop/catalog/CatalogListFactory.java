package app.shop.catalog;

import m.a_2;
import m.e_2;
import m.f_2;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

/**
 * Builds a catalog list view model from the activity in scope and then injects its fields.
 */
public final class CatalogListFactory implements a_2<CatalogListViewModel> {
    private e_2<CatalogListViewModel> membersInjector = new CatalogListMembersInjector();

    @Override
    public CatalogListViewModel createInstance(f_2 scope) {
        scope = getTargetScope(scope);
        BaseActivity BaseActivity = scope.a(BaseActivity.class);
        CatalogListViewModel catalogListViewModel = new CatalogListViewModel(BaseActivity);
        membersInjector.inject(catalogListViewModel, scope);
        return catalogListViewModel;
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
