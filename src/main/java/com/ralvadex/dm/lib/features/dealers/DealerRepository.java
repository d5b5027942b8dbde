/*
 * Implements DealerService2 by delegating to DealersRepository and EmployeeRepository and adapting
 * their results to the interface's types. The dealer-list methods build a query with optional
 * brand, service and sales filters, unwrap DealersQueryResult to its list and expose the result
 * through toObservable. Special deals go to DealerApi through a CachedRepository keyed by dealer
 * id that the constructor creates.
 */
package com.ralvadex.dm.lib.features.dealers;

import app.session.rx.CachedRepository;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.network.api.DealerApi;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.CallResponse;
import com.ralvadex.dm.lib.features.dealers.models.Dealer;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.Department;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.employees.data.repositories.EmployeeRepository;
import com.ralvadex.dm.lib.features.news.model.SpecialDealSearchItem;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class DealerRepository implements DealerService2 {

    /**
     * Backs every call here except special deals and single-employee lookup.
     */
    private final DealersRepository dealerService;
    private final EmployeeRepository employeeRepository;
    /**
     * Keyed by dealer id; its loader lambda captures dealerApi, which is not stored as a field.
     */
    private CachedRepository<String, List<SpecialDealSearchItem>> specialDealCache;

    public DealerRepository(DealersRepository dealerService, DealerApi dealerApi, EmployeeRepository employeeRepository) {
        this.dealerService = dealerService;
        // The loader for each dealer fetches sales, applies the io.reactivex.schedulers.Schedulers scheduler and unwraps
        // the list result.
        this.specialDealCache = new CachedRepository<>(dealerId ->
                dealerApi.getDealerSales(dealerId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .map(DmList::getResult)
        );
        this.employeeRepository = employeeRepository;
    }

    @Override
    public Observable<List<SpecialDealSearchItem>> getSpecialDeals(String id) {
        return specialDealCache.get(id);
    }

    @Override
    public Observable<DealerShort> getDealerShort(String dealerId) {
        // DealerIdentity casts each Dealer and returns the same object, so the stream is typed as
        // DealerShort without any new object being built.
        return dealerService.getDealer(dealerId)
                .map(DealerIdentity.INSTANCE);
    }

    @Override
    public Observable<List<Department>> getDealerDepartments(String id) {
        return dealerService.getDealerDepartments(id);
    }

    @Override
    public Single<List<Department>> getDepartmentsForCall(String dealerId) {
        return dealerService.getDepartmentsForCall(dealerId);
    }

    @Override
    public Single<EmployeeSearchItem> getEmployee(String employeeId) {
        return employeeRepository.getEmployee(employeeId);
    }

    @Override
    public Observable<List<DealerShort>> getDealers() {
        // An unfiltered query: the built result is mapped to its dealer list and converted with
        // toObservable for the interface.
        return dealerService.query()
                .build()
                .map(DealersQueryResult::getResult)
                .toObservable();
    }

    @Override
    public Observable<List<DealerShort>> getDealersFiltered(boolean withService, boolean withSales) {
        // Same chain as getDealers, with both flags passed exactly as given, false included,
        // instead of being left unset.
        return dealerService.query()
                .setService(withService)
                .setSales(withSales)
                .build()
                .map(DealersQueryResult::getResult)
                .toObservable();
    }

    @Override
    public Observable<Dealer> getDealer(String dealerId) {
        return dealerService.getDealer(dealerId);
    }

    @Override
    public Observable<List<EmployeeSearchItem>> getDealerEmployees(String id, Department.DepartmentType departmentType) {
        // The enum is turned into its value before the call, so a null departmentType throws
        // NullPointerException here.
        return dealerService.getDealerEmployees(id, departmentType.getValue());
    }

    @Override
    public Observable<List<DealerShort>> getDealersByBrands(List<String> ids, boolean service, boolean sales) {
        // Adds the brand id list to the same filter chain as getDealersFiltered; the list is
        // passed on unchanged.
        return dealerService.query()
                .setBrandIds(ids)
                .setService(service)
                .setSales(sales)
                .build()
                .map(DealersQueryResult::getResult)
                .toObservable();
    }

    @Override
    public Single<CallResponse> callDealer(String dealerId, String departmentId, String paramsEmployeeId, String phone) {
        // Every argument is passed on unchanged; as a Single, the request ends with one
        // CallResponse or an error.
        return dealerService.requestCall(dealerId, departmentId, paramsEmployeeId, phone);
    }
}
