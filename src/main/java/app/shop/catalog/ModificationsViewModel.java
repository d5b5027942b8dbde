package app.shop.catalog;

import androidx.databinding.ObservableField;

import app.shop.fragments.YearRangeDialogBuilder;
import app.shop.stock.presenter.UsedStockSearchPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.shop.models.YearParams;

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

    /** The button caption: how many cars the chosen parameters find. */
    public ObservableField<String> getSearchText() {
        return subtitle;
    }

    /** The chosen production years. */
    public ObservableField<String> getYearLabel() {
        return year;
    }

    /** The chosen model. */
    public ObservableField<String> getModelLabel() {
        return title;
    }

    /** Opens the model list of the chosen brand. */
    public void openModelSelection() {
        screenPresenter.navigateTo("KEY_SHOP_MODELS");
    }

    /**
     * Lets the user pick the production years within the range of the search form; nothing opens
     * before the form is known.
     */
    public void openYearSelection() {
        YearParams years = searchPresenter.getSearchParams().getYearParams();
        if (years == null || years.minYear == null || years.maxYear == null) {
            return;
        }
        new YearRangeDialogBuilder(getContext())
                .setYearRange(years.minYear, years.maxYear)
                .setYearValues(years.startYear != null ? years.startYear : years.minYear,
                        years.endYear != null ? years.endYear : years.maxYear)
                .setListener((minYear, maxYear) -> searchPresenter.selectYearParams(
                        new YearParams(years.minYear, years.maxYear, minYear, maxYear)))
                .build()
                .show();
    }

    /** The action button shows the modifications of the chosen model. */
    public void onActionButtonClick() {
        openModifications();
    }
}
