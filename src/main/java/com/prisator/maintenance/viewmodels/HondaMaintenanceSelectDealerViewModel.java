/*
 * Dealer-selection presenter for maintenance that narrows each dealer query to service dealers of
 * the vehicle's brand. Each override reads the current service record from detailsPresenter and
 * takes the vehicle's brand id when a vehicle is set. It always requests the same four dealer
 * fields. fetchDealers and fetchFavourites build paged repository queries, and the latter is
 * limited to favourites. buildSearchInfo fills a DealerSearchInfo with the same brand, service and
 * company filters. When the location is GeoLocation.NULL, the selected national sales company id
 * is added as a filter.
 */
package com.prisator.maintenance.viewmodels;

import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;
import app.location.AuthSession;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerFieldType;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDealerPresenter;
import com.ralvadex.dm.lib.features.maintenance.model.MaintenanceServiceRecord;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

public class HondaMaintenanceSelectDealerViewModel extends MaintenanceDealerPresenter {
	/**
	 * Kept alongside the copy given to the parent so the overridden fetches can build their own
	 * queries.
	 */
	private final DealersRepository dealerSearchFactory;
	/**
	 * Supplies the selected national sales company id used when the location is GeoLocation.NULL.
	 */
	private final NscIdProvider nscIdProvider;

	protected HondaMaintenanceSelectDealerViewModel(
			BaseActivity activity,
			DealersRepository dealerSearchFactory,
			CarDataSource carDataSource,
			AuthSession authSession,
			ScreenPresenter screenPresenter,
			NscIdProvider nscIdProvider
	) {
		super (activity, dealerSearchFactory, carDataSource, authSession, screenPresenter);
		this.dealerSearchFactory = dealerSearchFactory;
		this.nscIdProvider = nscIdProvider;
	}

	@Override
	protected Single<DealersQueryResult> fetchDealers(GeoLocation location, int skip, int take) {
		// With no vehicle the brand list is null rather than empty; a vehicle whose brand id is X
		// yields the one-element list [X].
		MaintenanceServiceRecord serviceRecord = detailsPresenter.getServiceRecord();
		List<String> brandIds = serviceRecord.getUserVehicle() != null ? Arrays.asList(serviceRecord.getUserVehicle().getModel().getBrand().getId()) : null;

		return dealerSearchFactory.query()
				.setFields(Arrays.asList(DealerFieldType.Brands, DealerFieldType.ServiceDays, DealerFieldType.WorkDays, DealerFieldType.ServiceMenCount))
				.setBrandIds(brandIds)
				.setGeoLocation(location)
				.setNationalSalesCompanyId(location.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null)
				.setService(true)
				.setSkip(skip)
				.setTake(take)
				.build();
	}

	@Override
	protected Single<DealersQueryResult> fetchFavourites(GeoLocation location, int skip, int take) {
		MaintenanceServiceRecord serviceRecord = detailsPresenter.getServiceRecord();
		UserVehicle userVehicle = serviceRecord.getUserVehicle();
		// Same brand rule as fetchDealers; the favourite flag is the only filter that differs
		// between the two queries.
		List<String> brandIds = userVehicle != null ? Arrays.asList(serviceRecord.getUserVehicle().getModel().getBrand().getId()) : null;

		return dealerSearchFactory.query()
				.setFields(Arrays.asList(DealerFieldType.Brands, DealerFieldType.ServiceDays, DealerFieldType.WorkDays, DealerFieldType.ServiceMenCount))
				.setBrandIds(brandIds)
				.setFavorite(true)
				.setGeoLocation(location)
				.setNationalSalesCompanyId(location.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null)
				.setService(true)
				.setSkip(skip)
				.setTake(take)
				.build();
	}

	/**
	 * Mirrors the query filters but sets no favourite flag, location, skip or take; the location
	 * only decides the company id.
	 */
	@Override
	protected DealerSearchInfo buildSearchInfo(GeoLocation location) {
		MaintenanceServiceRecord serviceRecord = detailsPresenter.getServiceRecord();
		List<String> brandIds = serviceRecord.getUserVehicle() != null ? Arrays.asList(serviceRecord.getUserVehicle().getModel().getBrand().getId()) : null;

		DealerSearchInfo searchInfo = new DealerSearchInfo();
		searchInfo.setFields(Arrays.asList(DealerFieldType.Brands, DealerFieldType.ServiceDays, DealerFieldType.WorkDays, DealerFieldType.ServiceMenCount));
		searchInfo.setBrandIds(brandIds);
		searchInfo.setService(true);
		searchInfo.setNationalSalesCompanyId(location.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null);
		return searchInfo;
	}
}
