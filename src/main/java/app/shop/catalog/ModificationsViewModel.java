package app.shop.catalog;

import app.shop.stock.presenter.UsedStockSearchPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import io.reactivex.disposables.Disposable;

/**
 * Keeps its own reference to the used stock search presenter for modification navigation and
 * observation.
 */
public class ModificationsViewModel extends MileagesViewModel {

    UsedStockSearchPresenter searchPresenter;

    public ModificationsViewModel(BaseActivity activity, UsedStockSearchPresenter searchPresenter) {
        super(activity, searchPresenter);
        this.searchPresenter = searchPresenter;
    }

    public void openModifications() {
        // Navigation only happens once a model is chosen in the search parameters.
        if (searchPresenter.getSearchParams().getModel() != null) {
            screenPresenter.navigateTo("KEY_SHOP_CARS_MODIFICATIONS");
        }
    }

    public Disposable getModificationsSubject() {
        return searchPresenter.observeBrandModels();
    }
}
