package app.shop.catalog;

import m.a_2;
import m.e_2;
import m.f_2;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

/**
 * Builds a detail view model from the activity in scope and then fills its injected fields; a new
 * instance is made on every call.
 */
public final class StockCarDetailFactory implements a_2<StockCarDetailViewModel> {
    private e_2<StockCarDetailViewModel> membersInjector = new StockCarDetailMembersInjector();

    @Override
    public StockCarDetailViewModel createInstance(f_2 scope) {
        scope = getTargetScope(scope);
        BaseActivity BaseActivity = scope.a(BaseActivity.class);
        StockCarDetailViewModel stockCarDetailViewModel = new StockCarDetailViewModel(BaseActivity);
        // Field injection runs after construction, so the constructor must not use the repository,
        // navigator or formatters.
        membersInjector.inject(stockCarDetailViewModel, scope);
        return stockCarDetailViewModel;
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
