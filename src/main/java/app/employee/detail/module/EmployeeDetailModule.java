package app.employee.detail.module;

import app.di.modules.activity.ActivityModule;
import app.employee.detail.EmployeeDetailViewModel;
import app.dealer.mobile.lib.features.employee.ui.presenters.ContactPresenter;
import app.dealer.mobile.lib.features.employee.ui.presenters.EmployeeInfoPresenter;
import app.dealer.mobile.lib.features.employee.ui.presenters.RatingPresenter;
import app.dealer.mobile.lib.features.employee.ratings.RatingHistoryLoader;
import app.dealer.mobile.lib.features.employee.ratings.RatingStore;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

/**
 * The rating loader, rating store and view model are bound with l(), so the presenters share one
 * instance each within this activity.
 */
public class EmployeeDetailModule extends ActivityModule {
    public EmployeeDetailModule(BaseActivity activity) {
        super(activity);

        bind(RatingHistoryLoader.class).l();
        bind(RatingStore.class).l();
        bind(EmployeeDetailViewModel.class).l();
        // Presenters are bound without l(), unlike the shared objects above.
        bind(ContactPresenter.class);
        bind(EmployeeInfoPresenter.class);
        bind(RatingPresenter.class);
    }
}
