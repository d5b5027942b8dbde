/*
 * Builds StockCarDetailViewModel instances for Toothpick. The BaseActivity from the scope goes to
 * the constructor, then StockCarDetailMembersInjector sets the repository, navigator and formatter
 * fields from the same scope.
 */
package app.shop.catalog;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public final class StockCarDetailFactory implements Factory<StockCarDetailViewModel> {
    private MemberInjector<StockCarDetailViewModel> membersInjector = new StockCarDetailMembersInjector();

    @Override
    public StockCarDetailViewModel createInstance(Scope scope) {
        scope = getTargetScope(scope);
        BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
        StockCarDetailViewModel stockCarDetailViewModel = new StockCarDetailViewModel(baseActivity);
        membersInjector.inject(stockCarDetailViewModel, scope);
        return stockCarDetailViewModel;
    }

    /**
     * The scope comes back unchanged, so the activity and all fields come from the scope that
     * asked for the instance.
     */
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
