/*
 * Narrows dealer lookups in the credit flow to the vehicle being financed, read from the credit
 * flow's service record. Paged dealers, favourites and the search summary share one rule: when the
 * location equals GeoLocation.NULL the selected national sales company id is sent, otherwise that
 * id is null.
 */
package com.prisator.credit.viewmodels;

import app.location.AuthSession;
import app.credit.dealerselect.DealerSelectScreen;
import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;

import io.reactivex.Single;

public class HondaCreditSelectDealerViewModel extends DealerSelectScreen {
	/**
	 * Source of the national sales company id, consulted only when no location is known.
	 */
	private final NscIdProvider nscIdProvider;

	protected HondaCreditSelectDealerViewModel(BaseActivity baseActivity, DealersRepository dealersService, CarDataSource carDataSource, AuthSession authSession, ScreenPresenter screenPresenter, NscIdProvider nscIdProvider) {
		super(baseActivity, dealersService, carDataSource, authSession, screenPresenter);
		this.nscIdProvider = nscIdProvider;
	}

	/**
	 * Requests one page of dealers with skip and take passed through unchanged; e.g. skip 20, take
	 * 10 asks for the third page of ten. A service record without a catalog vehicle fails at
	 * getId.
	 */
	@Override
	protected Single<DealersQueryResult> fetchDealers(GeoLocation latLng, int skip, int take) {
		CatalogVehicle carToCredit = creditFlow.getServiceRecord().getCatalogVehicle();
		return dealersService.query()
				.setGeoLocation(latLng)
				.setDealerCarId(carToCredit.getId())
				.setNationalSalesCompanyId(latLng.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null)
				.setSkip(skip)
				.setTake(take)
				.build();
	}

	/**
	 * Same query as fetchDealers with the favourite flag set, so only favourite dealers are paged.
	 */
	@Override
	protected Single<DealersQueryResult> fetchFavourites(GeoLocation latLng, int skip, int take) {
		CatalogVehicle carToCredit = creditFlow.getServiceRecord().getCatalogVehicle();
		return dealersService.query()
				.setFavorite(true)
				.setGeoLocation(latLng)
				.setDealerCarId(carToCredit.getId())
				.setNationalSalesCompanyId(latLng.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null)
				.setSkip(skip)
				.setTake(take)
				.build();
	}

	/**
	 * Carries the same vehicle and company filters as the queries but no paging, so it matches
	 * what was searched for that location.
	 */
	@Override
	protected DealerSearchInfo buildSearchInfo(GeoLocation latLng) {
		CatalogVehicle carToCredit = creditFlow.getServiceRecord().getCatalogVehicle();
		DealerSearchInfo searchInfo = new DealerSearchInfo();
		searchInfo.setDealerCarId(carToCredit.getId());
		searchInfo.setNationalSalesCompanyId(latLng.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null);
		return searchInfo;
	}
}
