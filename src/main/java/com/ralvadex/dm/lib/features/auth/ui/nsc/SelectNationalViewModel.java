/*
 * Chooses the sales company for the sign-in flow and moves on once the user accepts it. On
 * construction it loads the company list and preselects one. The user can replace that choice from
 * a list screen or by device location, which is resolved to a country and the country to a
 * company. Every choice goes through companySubject, and acceptSelection resolves its latest value
 * to a ScreenData and navigates there.
 */
package com.ralvadex.dm.lib.features.auth.ui.nsc;

import android.Manifest;
import android.util.Pair;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.ui.dialog.DialogHelper;
import app.ui.geo.Geocoder;
import app.location.AuthSession;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.permission.Permissions;
import app.permission.PermissionResult;
import app.core2.AppPreferences;
import app.session.rx.ProgressAwareSuccessObserver;
import app.ui.base2.BaseViewModel;
import serverconfig.sync.ServerConfigSource;
import app.auth.nav.NationalSaleCompanyStore;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.GenericLocation;
import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.commons.model.NationalSalesCompanyWithCountry;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectNationalViewModel extends BaseViewModel {
	ServerConfigSource countryService;
	private final ScreenPresenter nscCache;
	private final NscCountryResolver nscLookup;
	Geocoder countryResolver;
	private com.tbruyelle.rxpermissions2.RxPermissions locationProvider;
	/**
	 * Keeps the latest chosen company and replays it to new subscribers; it holds no value until
	 * the first selection.
	 */
	private final io.reactivex.subjects.BehaviorSubject<NationalSalesCompany> companySubject = io.reactivex.subjects.BehaviorSubject.create();
	/**
	 * Carries only a signal with no data, and new subscribers miss earlier signals.
	 */
	private final PublishSubject<Object> refreshSubject = PublishSubject.create();
	private final io.reactivex.subjects.BehaviorSubject<Boolean> loadingSubject = io.reactivex.subjects.BehaviorSubject.create();
	private final NscRepository nscRepository;
	private AnalyticsTracker analytics;
	private final AuthSession geoResolver;

	public SelectNationalViewModel (BaseActivity activity,
									AnalyticsTracker analytics,
									NscRepository nscRepository,
									ScreenPresenter nscCache,
									NscCountryResolver nscLookup,
									AuthSession geoResolver){

		super(activity);
		this.nscRepository = nscRepository;
		this.nscCache = nscCache;
		this.nscLookup = nscLookup;
		this.analytics = analytics;
		this.geoResolver = geoResolver;
		this.analytics.logEvent(ResourceIds.Login_Main_ScreenOpened);

		// Loading runs on the io scheduler and the results return on the main thread.
		// showCompanies runs before the refresh signal, so observers already have a selected
		// company when they refresh. Errors go to onError.
		registerDisposable(nscRepository.getNationalSalesCompanies().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(companies -> {
			showCompanies(companies);
			refreshSubject.onNext(new Object());
		}, this::onError));
	}

	public void selectCompany(NationalSalesCompany company){
		companySubject.onNext(company);
	}

	public void acceptSelection() {
		analytics.logEvent(ResourceIds.Login_Main_AcceptButtonPushed);

		// Resolves whatever company companySubject held last; on success the observer passes the
		// resulting screen to the presenter on the main thread.
		Single<ScreenData> request = nscLookup.resolveCountry(companySubject.getValue())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

		ProgressAwareSuccessObserver<ScreenData> observer = new ProgressAwareSuccessObserver<ScreenData>(getBaseActivity()) {
			@Override public void onSuccess(ScreenData resource){
				super.onSuccess(resource);
				nscCache.navigateToScreen(resource);
			}
		};
		request.subscribeWith(observer);
		registerDisposable(observer);
	}

	public void changeCountry() {
		analytics.logEvent(ResourceIds.Login_Main_ChangeCountryButtonPushed);
		nscCache.navigateTo("KEY_NSC_LIST");
		// The listener treats the list screen's result as a NationalSalesCompany and makes it the
		// current selection.
		nscCache.setResultListener(123, selected -> {
			selectCompany((NationalSalesCompany) selected);
		});
	}

	protected void observeLocationCountry() {
		// The repository maps the country string from locateCountry to a company. If locating or
		// the lookup takes longer than 10 seconds, the timeout raises an error. Both handlers
		// clear the loading flag, so it is cleared on success, on failure and on timeout.
		registerDisposable(locateCountry()
				.flatMap(nscRepository::getNscByCountry)
				.timeout(10, TimeUnit.SECONDS)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(company -> {
					loadingSubject.onNext(false);
					selectCompany(company);
				}, error -> {
					loadingSubject.onNext(false);
				}));
	}

	protected Single<String> locateCountry(){
		// The loading flag turns on at subscription, before any location arrives. This needs
		// locationProvider to be set, which requestLocationPermission does first; countryResolver
		// is set by the injector after construction.
		return geoResolver.requestSingleLocation(locationProvider)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.doOnSubscribe(disposable -> loadingSubject.onNext(true))
				.map(GenericLocation::toGeoLocation)
				.flatMap(location -> {
					return countryResolver.country(new LatLng(
							location.getLatitude(),
							location.getLongitude()));
				});
	}

	public Observable<Object> refreshStream(){
		return refreshSubject.hide();
	}
	public Observable<Boolean> loadingStream(){
		return loadingSubject.hide();
	}
	public Observable<NationalSalesCompany> companiesStream(){
		return companySubject;
	}

	protected void onError(Throwable error) {
		// Loading errors are ignored here.
	}

	/**
	 * Picks the starting company. A one-item list selects that item. A longer list selects the
	 * first company whose country id equals the SIM country code, or else the first item; with
	 * three companies and the SIM matching the second, the second is emitted and the loop stops.
	 * Longer lists must hold NationalSalesCompanyWithCountry objects for the cast to work. An
	 * empty list selects nothing and shows a dialog.
	 */
	protected void showCompanies(List<NationalSalesCompany> list) {
		if (list.size() > 0) {
			if (list.size() == 1) {
				companySubject.onNext(list.get(0));
			} else {
				String simCountryCode = NationalSaleCompanyStore.getSimCountryCode(getContext());
				for (NationalSalesCompany nsc : list) {
					NationalSalesCompanyWithCountry nscWithCountry = (NationalSalesCompanyWithCountry) nsc;
					if (nscWithCountry.getCountry().getId().equals(simCountryCode)) {
						companySubject.onNext(nsc);
						return;
					}
				}
				companySubject.onNext(list.get(0));
			}
		} else {
			new DialogHelper(getBaseActivity(), "NationalSalesCompany list is empty").show();
		}
	}

	protected void requestLocationPermission(com.tbruyelle.rxpermissions2.RxPermissions locationProvider){
        // Stored before observeLocationCountry runs because locateCountry reads this field when it
        // builds the chain.
        this.locationProvider = locationProvider;
		observeLocationCountry();
		registerDisposable(Permissions.requestPermission(getBaseActivity(), Manifest.permission.ACCESS_FINE_LOCATION).subscribe(permissionStatus -> {
			// The explanation dialog shows only when the permission is blocked or never asked and
			// the preference is still unset; setting the preference afterwards keeps the dialog
			// from showing again.
			if (permissionStatus == PermissionResult.BLOCKED_OR_NEVER_ASKED && !AppPreferences.isLocationOnDealerScreenEnabled(getBaseActivity())) {
				Permissions.newPermissionDialog(
						getString(ResourceIds.location_prompt_title),
						getString(ResourceIds.location_prompt_text),
						Pair.create(DrawableIds.ic_native_settings_grey, getString(ResourceIds.location_prompt_step1)),
						Pair.create(DrawableIds.ic_location_grey, getString(ResourceIds.location_prompt_step2)),
						Pair.create(DrawableIds.ic_native_switcher, getString(ResourceIds.location_prompt_step3))
				).show(getBaseActivity().getSupportFragmentManager(), "tag");
				AppPreferences.setLocationOnDealerScreen(getBaseActivity(), true);
			}
		}));
	}
}
