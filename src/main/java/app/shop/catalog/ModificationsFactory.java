package app.shop.catalog;

import app.shop.stock.presenter.UsedStockSearchPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a modifications view model from the activity and used stock search presenter in scope,
 * then runs the mileages members injector on it.
 */
public final class ModificationsFactory implements a_2<ModificationsViewModel> {
    private e_2<MileagesViewModel> membersInjector = new MileagesMembersInjector();

    @Override
    public ModificationsViewModel createInstance(f_2 scope) {
        scope = getTargetScope(scope);
        BaseActivity baseActivity = scope.a(BaseActivity.class);
        UsedStockSearchPresenter usedStockSearchPresenter = scope.a(UsedStockSearchPresenter.class);
        ModificationsViewModel modificationsViewModel = new ModificationsViewModel(baseActivity, usedStockSearchPresenter);
        // The injector is typed for the parent class, so only fields declared by MileagesViewModel
        // are filled here.
        membersInjector.inject(modificationsViewModel, scope);
        return modificationsViewModel;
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
