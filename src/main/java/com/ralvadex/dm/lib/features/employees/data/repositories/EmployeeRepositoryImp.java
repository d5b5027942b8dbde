/*
 * Implements EmployeeRepository by forwarding each call to MainApi or, for the dealer-id employee
 * page, to DealerApi, and by moving the subscription onto the io scheduler. Nothing is cached; the
 * only change to a response is that the dealer page is reduced to its result list. The two API
 * objects come in through the constructor, which EmployeeRepositoryImp$$Factory calls with
 * instances from the Toothpick scope.
 */
package com.ralvadex.dm.lib.features.employees.data.repositories;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.network.api.DealerApi;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeRate;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeRatingInfo;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public class EmployeeRepositoryImp implements EmployeeRepository {
    private DealerApi dealerApi;
    private MainApi dmApi;

    public EmployeeRepositoryImp(DealerApi dealerApi, MainApi dmApi) {
        this.dealerApi = dealerApi;
        this.dmApi = dmApi;
    }

    @Override
    public Single<EmployeeSearchItem> getEmployee(String id) {
        // Every request here is subscribed on io.reactivex.schedulers.Schedulers.io(), so callers must switch back to the
        // UI thread themselves before touching views.
        return dmApi.getEmployee(id).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Single<EmployeeRatingInfo> getEmployeeRateInfo(String id) {
        // The API result is wrapped through Single.fromObservable, unlike getEmployee, which returns the API stream
        // directly.
        return Single.fromObservable(dmApi.getEmployeeRateInfo(id)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Single<List<EmployeeSearchItem>> getEmployees(String dealerId, int page) {
        // subscribeOn is applied to the observable before map and wrapping. map keeps only
        // d.getResult(), and Single.fromObservable then succeeds only if exactly one response
        // arrives: it fails with NoSuchElementException on none and IllegalArgumentException on
        // more than one.
        return Single.fromObservable(dealerApi.getDealerEmployees(dealerId, page).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(d -> d.getResult()));
    }

    @Override
    public Completable setEmployeeRate(EmployeeRate rating, EmployeeSearchItem employee) {
        // Uses employee.getId() as the rating target, so employee must not be null; the rating
        // object is sent as given.
        return dmApi.postEmployeeRate(employee.getId(), rating).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Single<DmList<EmployeeSearchItem>> getEmployees(String code, Integer page, Integer pageSize) {
        return dmApi.getEmployees(code, page, pageSize).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
