/*
 * Supplies the dealer-search screen of the maintenance flow. It builds search criteria and paged
 * queries limited to service dealers, and hands the chosen dealer to MaintenanceDetailsPresenter.
 * All three query builders read the vehicle from that presenter's record to filter by brand, so
 * the presenter must be injected before any search runs. Back presses go to the presenter's
 * onBack.
 */
package com.ralvadex.dm.lib.features.maintenance.typelist;

import android.os.Bundle;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerFieldType;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;
import com.ralvadex.dm.lib.features.maintenance.model.MaintenanceServiceRecord;
import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;
import app.location.AuthSession;
import app.guest.data.CarDataSource;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

public class MaintenanceDealerPresenter extends BaseDealerSearchFragment {

	/**
	 * The same repository that is passed to super, kept here to build the list and favourites
	 * queries.
	 */
	private final DealersRepository dealerSearchBuilder;

	protected MaintenanceDealerPresenter(final BaseActivity baseActivity,
			final DealersRepository dealerSearchBuilder,
			CarDataSource userDataSource, final AuthSession authSession, ScreenPresenter stateStore) {
		super(baseActivity, dealerSearchBuilder, userDataSource, authSession, stateStore);
		this.dealerSearchBuilder = dealerSearchBuilder;
	}

	/**
	 * Builds the initial search criteria. With a vehicle on the record, the brand filter is a
	 * one-element list holding its brand id; otherwise it is null and no brand filter is passed.
	 */
	@Override
	protected DealerSearchInfo buildSearchInfo(final GeoLocation firstPage) {
		final MaintenanceServiceRecord record = detailsPresenter.getServiceRecord();
		final List<String> brandIds;

		if (record.getUserVehicle() != null) {
			brandIds = Arrays.asList(record.getUserVehicle().getModel().getBrand().getId());
		} else {
			brandIds = null;
		}
		final DealerSearchInfo info = new DealerSearchInfo();
		// ServiceMenCount is among the requested fields, and EmployeeStep.isNeeded reads a
		// service-men count from the record's dealer.
		info.setFields(Arrays.asList(DealerFieldType.Brands,
				DealerFieldType.ServiceDays,
				DealerFieldType.WorkDays,
				DealerFieldType.ServiceMenCount));
		info.setBrandIds(brandIds);
		info.setGeoLocation(firstPage);
		info.setService(true);
		return info;
	}

	/**
	 * Queries service dealers near location. offset goes to setSkip and count to setTake
	 * unchanged, and the brand filter is derived as in buildSearchInfo.
	 */
	@Override
	protected Single<DealersQueryResult> fetchDealers(final GeoLocation location,
			final int offset,
			final int count) {
		final MaintenanceServiceRecord record = detailsPresenter.getServiceRecord();
		final List<String> brandIds;

		if (record.getUserVehicle() != null) {
			brandIds = Arrays.asList(record.getUserVehicle().getModel().getBrand().getId());
		} else {
			brandIds = null;
		}

		return dealerSearchBuilder.query()
				.setFields(Arrays.asList(DealerFieldType.Brands,
						DealerFieldType.ServiceDays,
						DealerFieldType.WorkDays,
						DealerFieldType.ServiceMenCount))
				.setBrandIds(brandIds)
				.setGeoLocation(location)
				.setService(true)
				.setSkip(offset)
				.setTake(count)
				.build();
	}

	/**
	 * The same query as fetchDealers with setFavorite(true) added, paged the same way.
	 */
	@Override
	protected Single<DealersQueryResult> fetchFavourites(final GeoLocation location,
			final int offset,
			final int count) {
		final MaintenanceServiceRecord record = detailsPresenter.getServiceRecord();
		final List<String> brandIds;
		if (record.getUserVehicle() != null) {
			brandIds = Arrays.asList(record.getUserVehicle().getModel().getBrand().getId());
		} else {
			brandIds = null;
		}
		return dealerSearchBuilder.query()
				.setFields(Arrays.asList(DealerFieldType.Brands,
						DealerFieldType.ServiceDays,
						DealerFieldType.WorkDays,
						DealerFieldType.ServiceMenCount))
				.setBrandIds(brandIds)
				.setFavorite(true)
				.setGeoLocation(location)
				.setService(true)
				.setSkip(offset)
				.setTake(count)
				.build();
	}

	/**
	 * Logs the screen-opened event only after the base initialisation has run.
	 */
	@Override
	public void init(com.tbruyelle.rxpermissions2.RxPermissions globalNavigator, Bundle viewPresenterState) {
		super.init(globalNavigator, viewPresenterState);
		analytics.logEvent(ResourceIds.Maintenance_SelectDealer_ScreenOpened);
	}

	/**
	 * Set by MaintenanceDealerPresenterInjector after the constructor runs, so it is null until
	 * member injection completes. Every query builder and callback here dereferences it.
	 */
	protected MaintenanceDetailsPresenter detailsPresenter;

	AnalyticsTracker analytics;

	/**
	 * Delegates to the details presenter and always reports the press as handled by returning
	 * true.
	 */
	@Override
	public boolean onBackPressed() {
		detailsPresenter.onBack();
		return true;
	}

	@Override
	public void onDealerSelected(DealerShort dealer) {
		analytics.logEvent(ResourceIds.Maintenance_SelectDealer_DealerSelected);
		detailsPresenter.selectDealer(dealer);
	}
}
