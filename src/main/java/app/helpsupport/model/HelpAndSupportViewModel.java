/*
 * Loads support settings, end-user agreements and privacy policy data for a help screen, then
 * exposes them as observable flags and as click handlers that pick a destination. Construction
 * starts three loads merged into one Completable. The shared data state moves to LOADING on
 * subscribe, to CONTENT once all three finish, or to ERROR when any one fails. retry reruns the
 * whole merge. The click handlers read fields that those loads fill, so what a click does depends
 * on which loads have finished, and schedule details reach listeners through a subject that
 * replays its latest value.
 */
package app.helpsupport.model;

import android.text.TextUtils;

import app.resources.ResourceIds;
import app.agreement.service.AgreementService;
import app.ui.dialog.DialogHelper;
import app.core2.SettableValue;
import app.session.rx.ErrorReportingObserver;
import app.text.util.AppUtils;
import app.text.util.DateTimeFormats;
import app.inbox.settings.BaseViewModel;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import serverconfig.sync.ServerConfigSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.agreement.model.AcceptedEulaInfo;
import com.ralvadex.dm.lib.features.agreement.model.AcceptedPrivacyPolicy;
import com.ralvadex.dm.lib.features.agreement.model.EulaInfo;
import com.ralvadex.dm.lib.features.agreement.model.PrivacyPolicyShort;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.dealers.WorkHoursFormatter;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.sys.models.SupportSettings;
import com.ralvadex.dm.lib.features.sys.models.WorkingDay;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.Instant;

public class HelpAndSupportViewModel extends BaseViewModel {

  /**
   * Both are copied from the server config on each successful load.
   */
  protected String faqLink;
  protected String feedbackEmail;
  protected SupportSettings settings;
  /**
   * Holds objects of mixed type because onEULAClick treats the entries as either AcceptedEulaInfo
   * or EulaInfo, and decides which by the first entry.
   */
  protected List<Object> eulas;

  protected PrivacyPolicyShort privacyPolicy;
  protected List<AcceptedPrivacyPolicy> acceptedPrivacyPolicies;

  protected ScreenPresenter screens;
  protected ServerConfigSource configRepository;
  protected NscRepository nscRepository;
  protected AgreementService agreementRepository;
  protected UserStore userStore;

  /**
   * Each flag starts false and changes only when a load sets it, so the screen starts with these
   * features off.
   */
  protected final SettableValue<Boolean> privacyPolicyAvailable = new SettableValue<>(false);
  protected final SettableValue<Boolean> customerSupportAvailable = new SettableValue<>(false);
  protected final SettableValue<Boolean> customerSupportActive = new SettableValue<>(false);
  protected final SettableValue<Boolean> faqAvailable = new SettableValue<>(false);
  /**
   * A BehaviorSubject hands the latest schedule to any later subscriber, such as the unavailable
   * screen opened after loading finished.
   */
  protected io.reactivex.subjects.BehaviorSubject<WorkScheduleInfo> customerSupportEvents = io.reactivex.subjects.BehaviorSubject.create();

  public HelpAndSupportViewModel(BaseActivity activity, ScreenPresenter screens,
                                 ServerConfigSource configRepository,
                                 NscRepository nscRepository,
                                 AgreementService agreementRepository,
                                 UserStore userStore) {
    super(activity);

    this.screens = screens;
    this.configRepository = configRepository;
    this.nscRepository = nscRepository;
    this.agreementRepository = agreementRepository;
    this.userStore = userStore;

    // Loading begins as soon as the object is built, so subscribers may see LOADING before their
    // first frame.
    loadSupportSettings();
  }


  protected void loadSupportSettings() {
    // Despite its name this is the merged Completable. Under mergeArray the first error cancels
    // the other sources and ends the whole load with that error.
    io.reactivex.Completable disposable = io.reactivex.Completable.mergeArray(
        configRepository.loadServerConfig()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSuccess(config -> {
              // Must run before the next statement, which reads the settings field that this call
              // assigns.
              applySupportSettings(config.supportSettings);

              // The shift text comes only from the first work day's start time. It becomes an
              // empty string when the list is null or empty or that start time is null, and the
              // unavailable screen checks for that empty string before it formats the text.
              customerSupportEvents.onNext(
                  new WorkScheduleInfo(WorkHoursFormatter.normalizeWeek(settings.getWorkingDays()),
                      settings.getWorkDays() == null || settings.getWorkDays().isEmpty() || settings.getWorkDays().get(0).getStartTime() == null
                          ? "" : DateTimeFormats.formatOffsetHours(settings.getWorkDays().get(0).getStartTime().getOffset())));

              faqLink = config.faqLink;
              feedbackEmail = config.feedbackEmail;

              // The FAQ row is offered only when the config supplies a non-empty link.
              faqAvailable.setValue(!TextUtils.isEmpty(faqLink));
            })
            .ignoreElement(),

        nscRepository.getSelectedNsc()
            .flatMap((NationalSalesCompany nsc) -> {
              // Signed-in users get the first emission of their agreement stream. Anonymous users
              // get the agreements fetched by the selected company's id.
              if (userStore.isAuthenticated()) {
                return agreementRepository.observeEulas().firstOrError();
              } else {
                return agreementRepository.getEulasByNSC(nsc.getId(), true);
              }
            })
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSuccess(eulas -> {
              // Copied into a new list so later changes to the source list do not alter this
              // field.
              this.eulas = new ArrayList<>(eulas);
            })
            .ignoreElement(),

        nscRepository.getSelectedNsc()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSuccess(nsc -> {
              //show privacy policy info
              privacyPolicy = nsc.getActualPrivacyPolicy();
              // Availability follows the company's flag alone, whether or not the policy has a
              // link.
              privacyPolicyAvailable.setValue(nsc.isPersonalDataAgreementAvailable());
            })
            .flatMapCompletable(nsc -> {
              // Accepted policies are fetched only for signed-in users. Otherwise this part
              // completes at once and acceptedPrivacyPolicies keeps its previous value, which is
              // null on the first load.
              if (userStore.isAuthenticated()) {
                return agreementRepository.getPrivacyPolicies()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSuccess(policies -> {
                      acceptedPrivacyPolicies = policies;
                    })
                    .ignoreElement();
              } else {
                return io.reactivex.Completable.complete();
              }
            }))
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable1 -> dataState.setState(DataState.LOADING));

    // Lets the base class handle the error first, then records ERROR. Completion records CONTENT
    // only after all three merged loads have finished.
    ErrorReportingObserver subscription = new ErrorReportingObserver(getBaseActivity()) {
      @Override
      public void onError(Throwable e) {
        super.onError(e);
        dataState.setState(DataState.ERROR);
      }

      @Override
      public void onComplete() {
        super.onComplete();
        dataState.setState(DataState.CONTENT);
      }
    };

    // subscribeWith returns the same observer, and that observer is what gets registered below,
    // cast to Disposable.
    disposable.subscribeWith(subscription);
    registerDisposable((Disposable) subscription);
  }

  public Observable<WorkScheduleInfo> getCustomerSupportEventObservable() {
    // hide stops callers from casting back to the subject and pushing their own values.
    return customerSupportEvents.hide();
  }

  public Observable<Boolean> isCustomerSupportActive() {
    return customerSupportActive;
  }

  public Observable<Boolean> isCustomerSupportAvailable() {
    return customerSupportAvailable;
  }

  public Observable<Boolean> isFaqAvailable() {
    return faqAvailable;
  }

  public Observable<Boolean> isPrivatePolicyAvailable() {
    return privacyPolicyAvailable;
  }

  public void onAppFeedbackClick() {
    AppUtils.composeEmail(getContext(),
        feedbackEmail,
        getContext().getString(ResourceIds.settings_application_feedback_mail_title)
    );
  }

  public void onCustomerSupportClick() {
    // The active flag was computed once, when the settings loaded. A click made after the working
    // hours close still dials until a retry recomputes the flag.
    if (customerSupportActive.getValue()) {
      AppUtils.dialPhone(getContext(), settings.getPhone(), null);
    } else {
      screens.navigateToScreen(ServiceLocator.helpFeature.unavailableScreen());
    }
  }

  /**
   * No entries means nothing happens. For accepted entries, exactly one entry with a non-null
   * agreement opens that agreement's link, and any other case, such as two accepted entries, opens
   * the agreement list screen. For plain entries the first entry's link opens, or a server-error
   * dialog appears when that link is empty.
   */
  public void onEULAClick() {
    if (eulas == null || eulas.isEmpty()) {
      return;
    } else if (eulas.get(0) instanceof AcceptedEulaInfo) {
      EulaInfo info = ((AcceptedEulaInfo) eulas.get(0)).getEula();
      if (eulas.size() == 1 && info != null) {
        String url = info.getLink();
        screens.navigateToScreen(ServiceLocator.agreementFeature.eulaInfoArguments(url));
      } else {
        screens.navigateToScreen(ServiceLocator.settingsFeature.getEulaKey());
      }
    } else {
      String link = ((EulaInfo) eulas.get(0)).getLink();
      if (!TextUtils.isEmpty(link)) {
        screens.navigateToScreen(ServiceLocator.agreementFeature.eulaInfoArguments(link));
      } else {
        new DialogHelper(getBaseActivity(), ResourceIds.message_server_error).show();
      }
    }
  }

  public void onFAQClick() {
    // Does nothing when no FAQ link has loaded.
    if (!AppUtils.isEmpty(faqLink)) {
      screens.navigateToScreen(ServiceLocator.webViewFeature.createWebViewScreen(faqLink, getString(ResourceIds.settings_faq)));
    }
  }

  public void onPrivacyPolicyClick() {
    // With no accepted policies, the company's current policy link opens if there is one. Exactly
    // one accepted policy opens that policy's own link. Two or more open the policy list screen.
    if (acceptedPrivacyPolicies == null || acceptedPrivacyPolicies.isEmpty()) {
      if (privacyPolicy == null || AppUtils.isEmpty(privacyPolicy.getLink())) {
        return;
      }

      screens.navigateToScreen(ServiceLocator.agreementFeature.privacyPolicyArguments(privacyPolicy.getLink()));
    } else if (acceptedPrivacyPolicies.size() == 1) {
      screens.navigateToScreen(
          ServiceLocator.agreementFeature.privacyPolicyArguments(acceptedPrivacyPolicies.get(0).getPrivacyPolicy().getLink()));
    } else {
      screens.navigateToScreen(ServiceLocator.agreementFeature.privacyPoliciesArguments());
    }
  }

  @Override
  public void retry() {
    loadSupportSettings();
  }

  /**
   * Support counts as available when there is a phone number and at least one work day. It counts
   * as active only when the current time falls inside today's hours.
   */
  protected void applySupportSettings(SupportSettings supportSettings) {
    this.settings = supportSettings;

    customerSupportAvailable.setValue(
        !AppUtils.isEmpty(this.settings.getPhone())
            && this.settings.getWorkDays() != null && !this.settings.getWorkDays().isEmpty()
    );

    org.threeten.bp.ZoneOffset startTimeOffset = null;
    // The offset comes from the first day that has a start time, or failing that an end time, so a
    // day with neither is skipped.
    if (this.settings.getWorkDays() != null) for (WorkingDay workingDay : this.settings.getWorkDays()) {
      if (workingDay.getStartTime() != null) {
        startTimeOffset = workingDay.getStartTime().getOffset();
        break;
      } else if (workingDay.getEndTime() != null) {
        startTimeOffset = workingDay.getEndTime().getOffset();
        break;
      }
    }

    // With no usable offset there is no way to tell today's weekday, so support is marked
    // inactive.
    if (startTimeOffset == null) {
      customerSupportActive.setValue(false);
      return;
    }

    // support is active when the current time at the schedule's offset lies within today's hours
    org.threeten.bp.OffsetDateTime todayDateTime = Instant.now().atOffset(startTimeOffset);
    org.threeten.bp.OffsetTime todayTime = todayDateTime.toOffsetTime();
    org.threeten.bp.DayOfWeek todayDay = todayDateTime.getDayOfWeek();

    // Only the first entry whose weekday matches today decides the result, and both bounds count
    // as open. For example, at offset +02:00 and 08:30 UTC it is 10:30 locally, which falls within
    // a 09:00 to 18:00 entry for today, so support is active.
    for (WorkingDay workingDay : this.settings.getWorkDays()) {
      if (workingDay != null && todayDay.equals(workingDay.getDayOfWeek())) {
        customerSupportActive.setValue(
            workingDay.getStartTime() != null && workingDay.getEndTime() != null
                && !todayTime.isBefore(workingDay.getStartTime()) && !todayTime.isAfter(workingDay.getEndTime())
        );
        return;
      }
    }

    // No entry for today's weekday means support is closed.
    customerSupportActive.setValue(false);
  }
}
