/*
 * Decides where the app goes after the splash screen. init loads the app status together with the
 * server config for a signed-in user, or the national sales company list otherwise, and keeps only
 * the status. On the main thread, that status either leads into the app, opens the unsupported or
 * expired API screen through the router keys, or shows an update dialog that cannot be cancelled
 * and whose Later button continues anyway. All five fields are set by
 * StatusViewModelMembersInjector and must be filled before init runs.
 */
package app.status.viewmodel;

import app.auth.nav.AuthNavigator;
import app.core.MainApplication;
import app.ui.dialog.AppDialog;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.session.rx.ErrorReportingSuccessObserver;
import app.text.util.AppUtils;
import app.ui.base2.BaseViewModel;
import serverconfig.sync.AppStatusChecker;
import serverconfig.sync.ServerConfigSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.sys.models.AppStatus;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public class StatusViewModel extends BaseViewModel {

    ScreenPresenter navigator;
    UserStore userStore;
    /**
     * Supplies both the status request and, through getStatus, the stored status that the switch
     * and openGooglePlay read.
     */
    AppStatusChecker appStatusRepository;
    NscRepository nscRepository;
    /**
     * Used only to load the server config for signed-in users.
     */
    ServerConfigSource companyRepository;

    public StatusViewModel(BaseActivity activity) {
        super(activity);
    }

    public void init() {
        // zip waits for both Singles and fails if either one fails. The combiner then drops the
        // second value, so the extra load only has to finish. Single is left raw because both
        // combiners are raw BiFunctions that return Object.
        Single single = userStore.isAuthenticated() ?
                Single.zip(appStatusRepository.observeStatus(),
                        companyRepository.loadServerConfig(),
                        AppStatusServerConfigCombiner.instance) :
                Single.zip(appStatusRepository.observeStatus(),
                        nscRepository.getNationalSalesCompanies(),
                        AppStatusNscCombiner.instance);
        ErrorReportingSuccessObserver<AppStatus> observer = new ErrorReportingSuccessObserver<AppStatus>(getBaseActivity()) {
                    @Override
                    public void onSuccess(AppStatus appStatus) {
                        super.onSuccess(appStatus);
                        // Only a status other than ACTUAL leads to a status screen or dialog.
                        if (appStatus.getStatus() != AppStatus.Status.ACTUAL) {
                            // The switch reads the checker's stored status rather than the emitted
                            // appStatus, so the two must agree. A value with no matching case does
                            // nothing and leaves the splash screen showing.
                            switch (appStatusRepository.getStatus().getStatus()) {
                                case UNSUPPORTED:
                                    navigateToUnsupported();
                                    break;
                                case UNSUPPORTED_API_VERSION:
                                    navigateToExpiredApi();
                                    break;
                                case UPDATES_AVAILABLE:
                                    // The dialog link comes from the emitted status, while
                                    // openGooglePlay reads it from the checker.
                                    showUpdateDialog(appStatus.getGooglePlayLink());
                                    break;
                            }
                        } else {
                            proceedToApp();
                        }
                    }
                };
        // Results are delivered on the main thread because the handlers navigate and show a
        // dialog.
        single.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        // The cast requires ErrorReportingSuccessObserver to implement Disposable. Registering it
        // lets the base view model dispose of the subscription.
        registerDisposable((Disposable) observer);
    }

    private void proceedToApp() {
        MainApplication.getApp().setBG(true);
        // The sign-in state is read again rather than reused from init, since this can run later
        // from the update dialog.
        if (userStore.isAuthenticated()) {
            AuthNavigator.openPinCheck(getBaseActivity());
        } else {
            // REQUEST_AUTH identifies the returning result from the auth flow.
            navigator.navigateForResultByKey(ServiceLocator.KEY_AUTH_FLOW, BaseActivity.REQUEST_AUTH);
        }
    }

    private void navigateToUnsupported() {
        navigator.navigateByKey("KEY_UNSUPPORTED_CUSTOMER");
    }

    private void navigateToExpiredApi() {
        navigator.navigateByKey("KEY_EXPIRED_API_VERSION");
    }

    private void showUpdateDialog(String googlePlayLink) {
        // The dialog cannot be cancelled by the back key or an outside touch. Later dismisses it
        // and proceeds into the app, while Update's listener only opens the link.
        new AppDialog.AlertBuilder(getContext())
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setIcon(androidx.core.content.ContextCompat.getDrawable(getContext(), DrawableIds.ic_big_refresh))
                .setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), ColorResources.dialog_attention))
                .setTitle(getString(ResourceIds.app_status_update_available_title))
                .setDescription(getString(ResourceIds.app_status_update_available_desc))
                .setNegativeText(ResourceIds.app_status_later)
                .setNegativeListener((dialog, which) -> {
                    dialog.dismiss();
                    proceedToApp();
                })
                .setPositiveText(ResourceIds.app_status_update)
                .setPositiveListener((dialog, i) ->
                        AppUtils.openUrlOrMarket(getContext(), googlePlayLink))
                .show();
    }


    /**
     * Uses the checker's stored status and passes null as the link when no status has been stored
     * yet.
     */
    public void openGooglePlay() {
        AppUtils.openUrlOrMarket(getContext(),
                appStatusRepository.getStatus() != null ? appStatusRepository.getStatus().getGooglePlayLink() : null);
    }
}
