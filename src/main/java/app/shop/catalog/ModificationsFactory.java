/*
 * Builds ModificationsViewModel instances for Toothpick. The BaseActivity and
 * UsedStockSearchPresenter come from the scope and go to the constructor. DealerPickerInjector,
 * typed for MileagesViewModel, then fills the fields the new object inherits from that superclass.
 */
package app.shop.catalog;

import app.shop.stock.presenter.UsedStockSearchPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ModificationsFactory implements Factory<ModificationsViewModel> {
    /**
     * Typed on the superclass, this injector sets only fields declared for MileagesViewModel.
     */
    private MemberInjector<MileagesViewModel> membersInjector = new DealerPickerInjector();

    @Override
    public ModificationsViewModel createInstance(Scope scope) {
        scope = getTargetScope(scope);
        BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
        // The search presenter is passed to the constructor rather than injected as a field, so it
        // is already available while the constructor runs.
        UsedStockSearchPresenter usedStockSearchPresenter = scope.getInstance(UsedStockSearchPresenter.class);
        ModificationsViewModel modificationsViewModel = new ModificationsViewModel(baseActivity, usedStockSearchPresenter);
        membersInjector.inject(modificationsViewModel, scope);
        return modificationsViewModel;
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
