/*
 * Loads the user's accepted privacy policies into an ObservableList that the list screen's adapter
 * reads, and tracks LOADING, SUCCESS and ERROR in dataState. As the ListDataSource for the row
 * adapter, it also handles item clicks by navigating to the agreement info screen with the clicked
 * policy's link.
 */
package app.agreement.viewmodel;

import app.agreement.service.AgreementService;
import app.ui.adapter.ListDataSource;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.agreement.model.AcceptedPrivacyPolicy;

public class PrivacyPolicyListViewModel extends BaseViewModel implements ListDataSource<AcceptedPrivacyPolicy> {

    private ScreenPresenter router;
    private AgreementService agreementService;
    /**
     * Created once and filled in place by init, so the adapter that holds this instance sees the
     * loaded content.
     */
    private ObservableList<AcceptedPrivacyPolicy> policies = new ObservableList<>();

    public PrivacyPolicyListViewModel(BaseActivity activity, ScreenPresenter router, AgreementService agreementService) {
        super(activity);
        this.agreementService = agreementService;
        this.router = router;
        init();
    }

    public ObservableList<AcceptedPrivacyPolicy> getPolicies() {
        return policies;
    }

    /**
     * Called from the constructor, so loading begins as soon as the view model is created; the
     * service already subscribes on io.
     */
    protected void init() {
        dataState.setState(DataState.LOADING);

        registerDisposable(
            agreementService.getPrivacyPolicies()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    list -> {
                        // Results are delivered on the main thread, where the UI can read both the
                        // state and the list.
                        dataState.setState(DataState.SUCCESS);
                        policies.set(list);
                    }
                    , error -> {
                        dataState.setState(DataState.ERROR);
                        timber.log.Timber.e(error);
                    }
                )
        );
    }

    /**
     * Navigates through the router to the KEY_AGREEMENT_INFO screen, marked PRIVACY_POLICY and
     * carrying the clicked policy's link, as built by privacyPolicyArguments.
     */
    @Override
    public void onItemClick(AcceptedPrivacyPolicy data, int pos) {
        router.navigateToScreen(ServiceLocator.agreementFeature.privacyPolicyArguments(data.getPrivacyPolicy().getLink()));
    }
}
