/*
 * Drives a country list screen: it loads sales companies from NscRepository, feeds them to a list
 * adapter, and when a row is tapped it returns the chosen company to the calling activity and
 * closes it. The list adapter wraps a CountryListAdapter delegate whose clicks come back to
 * onCountrySelected here. init must run after construction to fetch data, and its results arrive
 * on the main thread and replace the adapter's items.
 */
package com.ralvadex.dm.lib.features.auth.ui.nsc;

import android.app.Activity;
import android.content.Intent;

import app.resources.ResourceIds;
import app.core.MainApplication;
import app.analytics.AnalyticsTracker;
import app.ui.adapter.EulaListAdapter;
import app.core2.RecyclerConfig;
import app.session.rx.ErrorReportingSuccessObserver;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class CountryListViewModel extends BaseViewModel implements CountrySelectionListener{

	private RecyclerConfig listConfig;
	private List<NationalSalesCompany> companies = new ArrayList<>();
	/**
	 * Created with the empty companies list as its default, so each subscriber receives that list
	 * as soon as it subscribes.
	 */
	private io.reactivex.subjects.BehaviorSubject<List<NationalSalesCompany>> companiesSubject = io.reactivex.subjects.BehaviorSubject.createDefault(companies);
	private EulaListAdapter adapter;
	protected final NscRepository nscRepository;
	AnalyticsTracker analytics = MainApplication.getApp().getAnalytics();

	public CountryListViewModel(BaseActivity context, NscRepository nscRepository){
		super(context);
		this.nscRepository = nscRepository;
		adapter = new EulaListAdapter();
		adapter.addDelegate(new CountryListAdapter(getContext(), this));
		listConfig = new RecyclerConfig.RecyclerConfigBuilder(adapter).build(getContext());
		// Both subscriptions fire at once with the empty default: this one sets empty items, while
		// refreshList skips empty lists.
		registerDisposable(companiesSubject.subscribe(language -> {
			adapter.setItems((List)language);
			adapter.refresh();
		}));
		registerDisposable(companiesSubject.subscribe(this::refreshList));
	}

	public RecyclerConfig getListConfig() {
		return listConfig;
	}

	public void init(){
		Single<List<NationalSalesCompany>> request = nscRepository.getNationalSalesCompanies().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
		ErrorReportingSuccessObserver<List<NationalSalesCompany>> observer = new ErrorReportingSuccessObserver<List<NationalSalesCompany>>(getBaseActivity()){
			@Override public void onSuccess(List<NationalSalesCompany> nationalSalesCompanies){
				super.onSuccess(nationalSalesCompanies);
				companies = nationalSalesCompanies;
				refreshList(companies);
			}
		};
		request.subscribeWith(observer);
		registerDisposable(observer);
	}

	private void refreshList(List<NationalSalesCompany> items){
		if (items != null && items.size() != 0) {
			adapter.setItems(items);
			adapter.refresh();
		}
	}

	/**
	 * The company goes into the result intent under "selected_country" with RESULT_OK before the
	 * activity finishes, so the caller reads it from that extra.
	 */
	@Override public void onCountrySelected(NationalSalesCompany company){
		analytics.logEvent(ResourceIds.Login_CountrySelection_CountrySelected);
		Intent intent = new Intent();
		intent.putExtra("selected_country", company);
		getBaseActivity().setResult(Activity.RESULT_OK, intent);
		getBaseActivity().finish();
	}
}
