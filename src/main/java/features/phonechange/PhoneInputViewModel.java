/*
 * Holds the phone field's state. The constructor subscribes to the selected company to fill the
 * dial code prefix. Every edit goes through setPhone, which revalidates the whole text and updates
 * saveEnabled and the actionEnabled stream together. onSave and skip each turn a service call into
 * navigation through navigate, which receives the result on the main thread and hands the returned
 * ScreenData to the screen presenter.
 */
package features.phonechange;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.analytics.AnalyticsTracker;
import app.auth.flags.CountryFlags;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.session.rx.ProgressAwareSuccessObserver;
import app.ui.base2.BaseViewModel;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.auth.data.local.AuthCountry;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Phone number entry shared by sign-up (KEY_PHONE) and phone change (KEY_PHONE_CHANGE). The
 * number starts with the dial code of the selected national sales company; the action is enabled
 * only while the typed number is a valid international number. The next screen comes from the
 * flow's PhoneChangeService, and skipping (guest mode) from its PhoneRequestService.
 */
public class PhoneInputViewModel extends BaseViewModel {

    /**
     * These fields are package-private and are not set by the constructor. isSkipVisible treats a
     * null appConfig as no skip.
     */
    AnalyticsTracker analyticsTracker;
    AppConfig appConfig;

    private final ScreenPresenter screenPresenter;
    private final PhoneChangeService phoneChangeService;
    private final PhoneRequestService phoneRequestService;

    /**
     * Dial code prefix of the selected company's country, e.g. "+43 "; empty until known.
     */
    public final ObservableField<String> phoneCode = new ObservableField<>("");
    /**
     * saveEnabled and actionEnabled mirror the same validity flag, one for data binding and one as
     * a stream. setPhone is the only place that changes them.
     */
    public final ObservableBoolean saveEnabled = new ObservableBoolean(false);

    /**
     * The subject starts false, so a subscriber sees the action disabled until a valid number is
     * typed. getActionEnabled hides it, so callers cannot push values.
     */
    private final BehaviorSubject<Boolean> actionEnabled = BehaviorSubject.createDefault(false);
    /**
     * This starts empty rather than null, so onSave on an untouched field fails the validity check
     * and does nothing.
     */
    private String phone = "";

    public PhoneInputViewModel(BaseActivity activity, NscRepository nscRepository, ScreenPresenter screenPresenter,
                               PhoneChangeService phoneChangeService, PhoneRequestService phoneRequestService) {
        super(activity);
        this.screenPresenter = screenPresenter;
        this.phoneChangeService = phoneChangeService;
        this.phoneRequestService = phoneRequestService;

        // The company may arrive after binding, and phoneCode is observable, so the prefix updates
        // on screen when it does. Errors are swallowed. A company with no known country leaves the
        // previous prefix in place.
        registerDisposable(nscRepository.getSelectedNsc()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nsc -> {
                    AuthCountry country = CountryFlags.getCountryByCompany(getContext(), nsc);
                    if (country != null) {
                        // For example, a phone code of "+43" is stored as "+43 ", with the space
                        // separating it from the typed digits.
                        phoneCode.set(country.getPhoneCode() + " ");
                    }
                }, error -> { }));
    }

    /**
     * The fixed dial code prefix of the phone field; empty while the company is not known.
     */
    public String getPhoneText() {
        return phoneCode.get();
    }

    public Observable<Boolean> getActionEnabled() {
        return actionEnabled.hide();
    }

    public TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends the complete field text, not just the change.
                setPhone(s.toString());
            }
        };
    }

    public void setPhone(String text) {
        // Null is turned into an empty string, which then fails validation.
        phone = text == null ? "" : text;
        boolean valid = isValidPhone(phone);
        saveEnabled.set(valid);
        actionEnabled.onNext(valid);
    }

    /**
     * Valid means a number that libphonenumber accepts as a real number in international form.
     */
    public static boolean isValidPhone(String text) {
        // A text that does not start with a plus after trimming is rejected before parsing.
        // Parsing with a null default region only accepts international form, so a leading 0 would
        // fail there anyway.
        if (text == null || !text.trim().startsWith("+")) {
            return false;
        }
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            // isValidNumber also checks the length and number pattern for the parsed country code,
            // so a number that parses but fits no known pattern is still false.
            return util.isValidNumber(util.parse(text, null));
        } catch (NumberParseException e) {
            return false;
        }
    }

    /**
     * Sends the number to the flow and opens the screen it answers with (the code entry).
     */
    public void onSave() {
        // This guard means the flow only ever receives a number that passed isValidPhone, even
        // when onSave is called with stale or invalid text.
        if (!isValidPhone(phone)) {
            return;
        }
        // The service answers with the ScreenData of the next screen, which navigate opens.
        navigate(phoneChangeService.changePhone(phone));
    }

    public void onCancel() {
        getActivity().finish();
    }

    /**
     * Guest mode: continues without an account where the configuration allows it.
     */
    public void skip() {
        // The typed number is not used. The request service alone decides the guest-mode screen.
        navigate(phoneRequestService.requestCode());
    }

    public boolean isSkipVisible() {
        return appConfig != null && appConfig.isUserCanSkipAuth();
    }

    public void back() {
        getActivity().onBackPressed();
    }

    private void navigate(Single<ScreenData> request) {
        // On success the super call runs first, and then the returned ScreenData selects the next
        // screen. Errors are handled only by ProgressAwareSuccessObserver, which is given the
        // activity.
        ProgressAwareSuccessObserver<ScreenData> observer = new ProgressAwareSuccessObserver<ScreenData>(getBaseActivity()) {
            @Override
            public void onSuccess(ScreenData screenData) {
                super.onSuccess(screenData);
                screenPresenter.navigateToScreen(screenData);
            }
        };
        // Results are observed on the main thread because the presenter changes screens. The
        // observer itself is registered after subscribing, so the pending request is held as a
        // disposable of the view model.
        request.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        registerDisposable(observer);
    }
}
