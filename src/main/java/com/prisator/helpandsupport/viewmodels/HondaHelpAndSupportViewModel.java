/*
 * Loads help-and-support data and asks before calling customer support. loadSupportSettings
 * subscribes to three sources at once: server config, the selected NSC's EULA, and its privacy
 * policy plus, for signed-in users, the accepted policies. Each source writes inherited fields on
 * the main thread. dataState goes to LOADING on subscribe, CONTENT once all three finish, and
 * ERROR if any fails. When customer support is active, onCustomerSupportClick shows a confirmation
 * dialog whose positive button dials the configured phone number.
 */
package com.prisator.helpandsupport.viewmodels;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.ui.dialog.AppDialog;
import app.navigation.ScreenPresenter;
import app.session.rx.ErrorReportingObserver;
import app.text.util.AppUtils;
import app.text.util.DateTimeFormats;
import app.agreement.service.AgreementService;
import app.helpsupport.model.HelpAndSupportViewModel;
import app.helpsupport.model.WorkScheduleInfo;
import serverconfig.sync.ServerConfigSource;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.dealers.WorkHoursFormatter;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.prisator.mapbox.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HondaHelpAndSupportViewModel extends HelpAndSupportViewModel {

    public HondaHelpAndSupportViewModel(BaseActivity activity,
                                        ScreenPresenter screenPresenter,
                                        ServerConfigSource configRepository,
                                        NscRepository nscRepository,
                                        AgreementService agreementRepository,
                                        UserStore userStore) {

        super(activity, screenPresenter, configRepository, nscRepository, agreementRepository, userStore);
    }

    //region Views

    private void dialCustomerSupport() {
        // Dials the number held in the inherited settings, with the activity as the context.
        AppUtils.dialPhone(getBaseActivity(),
                settings.getPhone(),
                null);
    }

    /**
     * Builds the call dialog from resources on the activity; nothing is dialed unless the positive
     * button is pressed.
     */
    private void showCallConfirmation() {
        AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(getBaseActivity());
        builder.setIcon(ContextCompat.getDrawable(getBaseActivity(), R.drawable.ic_phone));
        builder.setIconColor(ContextCompat.getColor(getBaseActivity(), R.color.ic_light));
        builder.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.dialog_default));
        builder.setTitle(getString(R.string.settings_customer_support));
        builder.setDescription(getString(R.string.contact_center_call_confirm));
        builder.setPositiveText(R.string.ok);
        builder.setNegativeText(R.string.cancel);
        builder.setPositiveListener((dialog, which) -> dialCustomerSupport());
        builder.setNegativeListener((dialog, which) -> dialog.dismiss());
        builder.build().show();
    }

    //endregion

    //region Data Loading

    @Override
    protected void loadSupportSettings() {
        // mergeArray subscribes to all three sources together and completes only when every one
        // has completed; the first error ends the whole request with that error.
        Completable request = Completable.mergeArray(

                configRepository.loadServerConfig()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(config -> {

                            // settings is read right after applySupportSettings, so the schedule
                            // below is built from the state that call leaves.
                            applySupportSettings(config.supportSettings);
                            // Only the first work day's start time is shown; an empty work-day
                            // list yields "" so get(0) is never reached on an empty list.
                            customerSupportEvents.onNext(new WorkScheduleInfo(
                                    WorkHoursFormatter.normalizeWeek(settings.getWorkingDays()),
                                    settings.getWorkDays().isEmpty() ? "" :
                                            DateTimeFormats.formatTime(settings.getWorkDays().get(0).getStartTime().getOffset())));
                            HondaHelpAndSupportViewModel.this.faqLink = config.faqLink;
                            HondaHelpAndSupportViewModel.this.feedbackEmail = config.feedbackEmail;
                            // TextUtils.isEmpty treats null and "" alike, so a missing FAQ link
                            // sets faqAvailable to false.
                            HondaHelpAndSupportViewModel.this.faqAvailable.setValue(!TextUtils.isEmpty(faqLink));
                        })
                        .ignoreElement(),

                nscRepository
                        .getSelectedNsc()
                        .map(NationalSalesCompany::getEulaInfo)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(eulaInfo -> {
                            // Each load replaces eulas with a one-element list holding the
                            // selected NSC's EULA; it never appends.
                            List list = new ArrayList();
                            list.add(eulaInfo);
                            eulas = list;
                        }).ignoreElement(),

                nscRepository
                        .getSelectedNsc()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(nsc -> {
                            // The privacy policy comes from a second getSelectedNsc call, separate
                            // from the EULA chain.
                            privacyPolicy = nsc.getActualPrivacyPolicy();
                            privacyPolicyAvailable.setValue(nsc.isPersonalDataAgreementAvailable());
                        })
                        .flatMapCompletable(nsc -> {
                            // Accepted policies are fetched only for an authenticated user;
                            // otherwise this branch completes at once and acceptedPrivacyPolicies
                            // keeps its previous value.
                            if (userStore.isAuthenticated()) {
                                return agreementRepository
                                        .getPrivacyPolicies()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnSuccess(agreements -> HondaHelpAndSupportViewModel.this.acceptedPrivacyPolicies = agreements)
                                        .ignoreElement();
                            }
                            return Completable.complete();
                        })
        )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Consumer<Disposable>) d -> dataState.setState(DataState.LOADING));

        // Each callback runs the base reporting first and then sets the matching data state.
        ErrorReportingObserver observer = new ErrorReportingObserver(getBaseActivity()) {
            @Override
            public void onError(Throwable err) {
                super.onError(err);
                HondaHelpAndSupportViewModel.this.dataState.setState(DataState.ERROR);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Reached only after all three merged sources have completed.
                dataState.setState(DataState.CONTENT);
            }
        };
        request.subscribeWith(observer);
        // The observer is registered as a disposable with the view model, alongside the others it
        // holds.
        registerDisposable((Disposable) observer);
    }

    //endregion

    //region Actions

    @Override
    public void onCustomerSupportClick() {
        // Only an active support line gets the confirmation dialog; otherwise the inherited
        // handler decides what happens.
        if (customerSupportActive.getValue()) {
            showCallConfirmation();
        } else {
            super.onCustomerSupportClick();
        }
    }

    //endregion
}
