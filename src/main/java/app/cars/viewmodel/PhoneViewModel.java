/*
 * Drives a phone-entry screen that adds a user to a vehicle. The constructor picks a default
 * country, either the country of the user's national sales company or else the first in the list.
 * The text watcher keeps phoneInput in sync with the field, and submitPhone sends its digits under
 * the stored token. Results and requests to show the country list go out through a PublishSubject,
 * so only subscribers present at emission receive them. setSession must run before submitPhone or
 * openVerification, since both read the fields it sets.
 */
package app.cars.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.activation.error.CarDialogs;
import app.activation.error.VehicleViewModel;
import app.auth.flags.CountryFlags;
import app.auth.nav.NationalSaleCompanyStore;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.session.rx.LiveDataRx;
import app.session.rx.ProgressAwareErrorObserver;
import app.text.util.PhoneNumberUtils2;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.text.PhoneFormattingTextWatcher;
import com.ralvadex.dm.lib.features.auth.data.local.AuthCountry;
import com.ralvadex.dm.lib.features.cars.model.PhoneRequest;
import com.ralvadex.dm.lib.commons.network.NetworkErrorHandler;
import com.ralvadex.dm.lib.features.profile.UserStore;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.disposables.Disposable;

/**
 * Holds the phone number typed for adding a vehicle user, the chosen country's flag and dial code,
 * and emits one-off screen events.
 */
public class PhoneViewModel extends BaseViewModel {

	private String sessionKey;
	private String token;

	private VehicleViewModel repository = VehicleViewModel.getInstance();
	private UserStore userStore = UserStore.getInstance();
	private String phoneInput = "";
	public ObservableBoolean countryPicked = new ObservableBoolean(false);
	private ScreenPresenter navigator;
	/**
	 * Its value mirrors countryPicked, not the typed phone text.
	 */
	private io.reactivex.subjects.BehaviorSubject<Boolean> validSubject = io.reactivex.subjects.BehaviorSubject.create();
	/**
	 * Holds a flag drawable resource id, set through getFlagResId.
	 */
	public final ObservableInt countryName = new ObservableInt();
	public final ObservableField<String> phoneCode = new ObservableField<>();

	public enum PhoneEvent {
		SUCCESS, OPEN_COUNTRIES
	}

	private PublishSubject<PhoneEvent> events = PublishSubject.create();

	PhoneViewModel(BaseActivity activity, ScreenPresenter navigator) {
		super(activity);
		new ObservableField<>(phoneInput);
		this.navigator = navigator;
		subscribeValidation();
		AuthCountry country = null;
		// Falls back when there is no user, no national sales company, or no country matching it;
		// the fallback takes index 0, so the country list must be non-empty.
		if (userStore.getUser() != null && userStore.getUser().getNationalSalesCompany() != null) {
			country = CountryFlags.getCountryByCompany(activity, userStore.getUser().getNationalSalesCompany());
		}
		if (country == null) {
			country = CountryFlags.getCountries(activity).get(0);
		}
		setCountry(country);
	}

	public void submitPhone() {
		// Sends only the digits of the typed text, together with the stored national sales
		// company, under the token from setSession.
		PhoneRequest request = new PhoneRequest(PhoneNumberUtils2.digitsOnly(phoneInput),
			NationalSaleCompanyStore.loadNationalSaleCompany());

		io.reactivex.Completable completable = repository.addVehicleUser(token, request).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
		// A bad-request response is handled by showing the already-attached dialog; other errors
		// go through NetworkErrorHandler.
		ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity(), new NetworkErrorHandler(getBaseActivity()) {
			@Override
			protected void handleBadRequest(retrofit2.Response error) {
				CarDialogs.showAlreadyAttachedDialog(this.activity);
			}
		}) {
			@Override
			public void onComplete() {
				super.onComplete();
				// SUCCESS is emitted only on completion, after the base completion handling, and
				// never on error.
				events.onNext(PhoneEvent.SUCCESS);
			}
		};
		completable.subscribeWith(observer);
		// Registering ties the request's lifetime to the view model's disposables.
		registerDisposable((Disposable) observer);
	}

	public io.reactivex.Observable<PhoneEvent> getEvents() {
		return events;
	}

	public TextWatcher getPhoneWatcher() {
		return new PhoneFormattingTextWatcher() {
			@Override
			public synchronized void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				// Assigned only when the text differs, after the base formatter has processed the
				// edit.
				if (!phoneInput.equals(s.toString())) {
					phoneInput = s.toString();
				}
			}
		};
	}

	public String getPhoneInput() {
		return phoneInput;
	}

	public io.reactivex.Observable<Boolean> getValidObservable() {
		return validSubject.distinctUntilChanged();
	}

	public boolean isPhoneValid() {
		return validSubject.getValue();
	}

	protected void subscribeValidation() {
		registerDisposable(
			LiveDataRx.fromObservableBoolean(countryPicked).subscribe(valid -> {
				validSubject.onNext(valid);
			})
		);
	}

	public void openVerification() {
		navigator.navigateToScreen(ServiceLocator.agreementFeature.eulaInfoArguments(sessionKey));
	}

	public void openCountries() {
		events.onNext(PhoneEvent.OPEN_COUNTRIES);
	}

	public void setCountry(AuthCountry country) {
		countryName.set(CountryFlags.getFlagResId(country.getNameCode()));
		phoneCode.set(country.getPhoneCode());
	}

	public void setSession(String token, String phoneToken) {
		this.token = token;
		this.sessionKey = phoneToken;
	}
}
