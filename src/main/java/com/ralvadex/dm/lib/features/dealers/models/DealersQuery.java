/*
 * Builds a one-shot dealer search. Chained setters fill a DealerSearchInfo, and build() passes it
 * to DealerApi.getDealers on the given scheduler and turns the response into a DealersQueryResult.
 * Each setter writes straight into the current searchInfo and returns this, so calls can be
 * chained in any order. The exception is setSearchInfo, which swaps the whole object and drops
 * everything set before it.
 */
package com.ralvadex.dm.lib.features.dealers.models;

import com.ralvadex.dm.lib.commons.network.api.DealerApi;
import com.ralvadex.dm.lib.features.dealers.DealerLocationFilter;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.List;

public class DealersQuery {

    private final DealerApi dealerApi;
    private final Scheduler scheduler;
    /**
     * Starts as an empty DealerSearchInfo and can be replaced through setSearchInfo. It must not
     * be null, since every other setter writes into it.
     */
    protected DealerSearchInfo searchInfo;

    public DealersQuery(DealerApi dealerApi, Scheduler scheduler) {
        this.searchInfo = new DealerSearchInfo();
        this.dealerApi = dealerApi;
        this.scheduler = scheduler;
    }

    /**
     * The total is copied from the response as is and is not recounted from the list returned by
     * DealerLocationFilter.filterLocated.
     */
    private DealersQueryResult createDealersQueryResult(boolean isLocated,
            DealersShortResponse dealers) {

        return new DealersQueryResult(isLocated, dealers.getTotal(),
                DealerLocationFilter.filterLocated(dealers.getResult()));
    }

    public Single<DealersQueryResult> build() {

        // The flag is fixed when build() runs and is true only if a geolocation was stored by
        // then. setGeoLocation skips GeoLocation.NULL, so passing it leaves the flag false when no
        // location was set earlier.
        boolean isLocated = searchInfo.getGeoLocation() != null;

        // Single.just wraps the flag so that zip can hand it and the API response to
        // createDealersQueryResult together. subscribeOn makes the subscription run on the
        // injected scheduler.
        return Single.zip(Single.just(isLocated), dealerApi.getDealers(searchInfo),
                this::createDealersQueryResult).subscribeOn(scheduler);
    }

    public DealersQuery setBodyShop(Boolean bodyShop) {
        this.searchInfo.setBodyShop(bodyShop);
        return this;
    }

    public DealersQuery setBrandIds(List<String> brandIds) {
        this.searchInfo.setBrandIds(brandIds);
        return this;
    }

    public DealersQuery setCitiesIds(List<String> citiesIds) {
        this.searchInfo.setCitiesIds(citiesIds);
        return this;
    }

    public DealersQuery setCountriesIds(List<String> countriesIds) {
        this.searchInfo.setCountriesIds(countriesIds);
        return this;
    }

    public DealersQuery setDealerCarId(String dealerCarId) {
        this.searchInfo.setDealerCarId(dealerCarId);
        return this;
    }

    public DealersQuery setDealerNetworkId(String dealerNetworkId) {
        this.searchInfo.setDealerNetworkId(dealerNetworkId);
        return this;
    }

    public DealersQuery setDealersIds(List<String> dealersIds) {
        this.searchInfo.setDealersIds(dealersIds);
        return this;
    }

    public DealersQuery setDeleted(boolean deleted) {
        this.searchInfo.setDeleted(deleted);
        return this;
    }

    public DealersQuery setFavorite(Boolean favorite) {
        this.searchInfo.setFavorite(favorite);
        return this;
    }

    public DealersQuery setFields(List<DealerFieldType> fields) {
        this.searchInfo.setFields(fields);
        return this;
    }

    public DealersQuery setGeoLocation(GeoLocation geoLocation) {

        // GeoLocation.NULL is compared by reference and skipped, so it never clears a location set
        // earlier. A plain null is not skipped and is stored.
        if (geoLocation != GeoLocation.NULL) {
            this.searchInfo.setGeoLocation(geoLocation);
        }
        return this;
    }

    public DealersQuery setNationalSalesCompanyId(String nationalSalesCompanyId) {
        this.searchInfo.setNationalSalesCompanyId(nationalSalesCompanyId);
        return this;
    }

    public DealersQuery setOfficeId(String officeId) {
        this.searchInfo.setOfficeId(officeId);
        return this;
    }

    public DealersQuery setSales(Boolean sales) {
        this.searchInfo.setSales(sales);
        return this;
    }

    public DealersQuery setSearchInfo(DealerSearchInfo searchInfo) {
        this.searchInfo = searchInfo;
        return this;
    }

    public DealersQuery setService(Boolean service) {
        this.searchInfo.setService(service);
        return this;
    }

    public DealersQuery setServicesIds(List<String> servicesIds) {
        this.searchInfo.setServicesIds(servicesIds);
        return this;
    }

    public DealersQuery setSkip(Integer skip) {
        this.searchInfo.setSkip(skip);
        return this;
    }

    public DealersQuery setTake(Integer take) {
        this.searchInfo.setTake(take);
        return this;
    }

    public DealersQuery setText(String text) {
        this.searchInfo.setText(text);
        return this;
    }
}
