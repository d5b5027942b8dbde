/*
 * Backs the country selection list. The constructor logs the screen-opened event, builds an
 * adapter with the country row delegate plus a RecyclerConfig, and subscribes twice to a
 * BehaviorSubject holding a country list. init() loads the companies from the repository, observes
 * them on the main thread, stores them and pushes them to the adapter through showCountries;
 * failures go to ErrorReportingSuccessObserver. Picking a row logs an event and exits through the
 * navigator with the chosen company as the result. Every subscription is registered with the base
 * view model for disposal.
 */
package com.ralvadex.dm.lib.features.auth.ui.nsc.select;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.auth.ui.nsc.CountryListAdapter;
import com.ralvadex.dm.lib.features.auth.ui.nsc.CountrySelectionListener;
import app.resources.ResourceIds;
import app.ui.adapter.EulaListAdapter;
import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;
import app.core2.RecyclerConfig;
import app.session.rx.ErrorReportingSuccessObserver;
import app.ui.base2.BaseViewModel;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NscSelectPresenter extends BaseViewModel implements CountrySelectionListener {

    protected final NscRepository repository;
    protected final ScreenPresenter navigator;
    protected AnalyticsTracker analytics;

    private RecyclerConfig listConfig;
    private EulaListAdapter adapter;

    private List<NationalSalesCompany> countries = new ArrayList<>();
    /**
     * Seeded with the empty list, so each subscriber receives that list at once when it
     * subscribes.
     */
    private io.reactivex.subjects.BehaviorSubject<List<NationalSalesCompany>> countriesSubject = io.reactivex.subjects.BehaviorSubject.createDefault(countries);


    public NscSelectPresenter(BaseActivity activity, AnalyticsTracker analytics, NscRepository repository, ScreenPresenter navigator) {
        super(activity);
        this.repository = repository;
        this.navigator = navigator;
        this.analytics = analytics;
        analytics.logEvent(ResourceIds.Login_CountrySelection_ScreenOpened);

        adapter = new EulaListAdapter();
        adapter.addDelegate(new CountryListAdapter(getContext(), this));

        listConfig = new RecyclerConfig.RecyclerConfigBuilder(adapter).build(getContext());
        // This fires immediately with the empty seed list, so the adapter starts with no items.
        registerDisposable(countriesSubject.subscribe(countries -> {
            adapter.setItems(countries);
            adapter.refresh();
        }));

        NscSelectPresenter nscSelectPresenter = this;

        // This also fires on subscribe with the empty list, which showCountries drops through its
        // empty check.
        registerDisposable(countriesSubject.subscribe(countryList -> {
            nscSelectPresenter.showCountries(countryList);
        }));
    }

    public RecyclerConfig getListConfig() {
        return listConfig;
    }

    public void init() {

        // observeOn the main thread so onSuccess updates the adapter on the UI thread.
        Single<List<NationalSalesCompany>> nationalSalesCompaniesObservable = repository.getNationalSalesCompanies().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        ErrorReportingSuccessObserver<List<NationalSalesCompany>> errorAlertObserver = new ErrorReportingSuccessObserver<List<NationalSalesCompany>>(getBaseActivity()) {
            @Override
            public void onSuccess(List<NationalSalesCompany> countriesItems) {
                super.onSuccess(countriesItems);
                // Only the field is replaced; the adapter is updated directly by showCountries
                // below.
                countries = countriesItems;
                showCountries(countries);
            }
        };

        nationalSalesCompaniesObservable.subscribeWith(errorAlertObserver);
        registerDisposable((Disposable) errorAlertObserver);
    }

    private void showCountries(List<NationalSalesCompany> countriesList) {

        // A null or empty list leaves the adapter's current items as they are.
        if (countriesList == null || countriesList.size() == 0) return;

        adapter.setItems(countriesList);
        adapter.refresh();
    }

    @Override
    public void onCountrySelected(NationalSalesCompany country) {
        analytics.logEvent(ResourceIds.Login_CountrySelection_CountrySelected);
        // Exits with result code 123 and the selected company as the result payload.
        navigator.exitWithResult(Integer.valueOf(123), country);
    }
}
