/*
 * Builds CatalogListViewModel instances for Toothpick. createInstance takes the BaseActivity from
 * the scope for the constructor, then hands the new object to CatalogListMembersInjector, which
 * fills its remaining fields from the same scope.
 */
package app.shop.catalog;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public final class CatalogListFactory implements Factory<CatalogListViewModel> {
    private MemberInjector<CatalogListViewModel> membersInjector = new CatalogListMembersInjector();

    @Override
    public CatalogListViewModel createInstance(Scope scope) {
        scope = getTargetScope(scope);
        BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
        CatalogListViewModel catalogListViewModel = new CatalogListViewModel(baseActivity);
        // Injection runs after construction, so the fields it sets are filled only once the
        // constructor has returned.
        membersInjector.inject(catalogListViewModel, scope);
        return catalogListViewModel;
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
