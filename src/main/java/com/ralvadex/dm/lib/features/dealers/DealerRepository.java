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

import e.a.m_2;
import e.a.t;

import java.util.List;

/**
 * Mostly passes calls through to DealersRepository. Special deals are cached per dealer id.
 */
public class DealerRepository implements DealerService2 {

    private final DealersRepository dealerService;
    private final EmployeeRepository employeeRepository;
    private CachedRepository<String, List<SpecialDealSearchItem>> specialDealCache;

    public DealerRepository(DealersRepository dealerService, DealerApi dealerApi, EmployeeRepository employeeRepository) {
        this.dealerService = dealerService;
        // The loader for each dealer fetches sales, applies the e.a.e0.b_2 scheduler and unwraps
        // the list result.
        this.specialDealCache = new CachedRepository<>(dealerId ->
                dealerApi.getDealerSales(dealerId)
                        .b(e.a.e0.b_2.b())
                        .g(DmList::getResult)
        );
        this.employeeRepository = employeeRepository;
    }

    @Override
    public m_2<List<SpecialDealSearchItem>> getSpecialDeals(String id) {
        return specialDealCache.get(id);
    }

    @Override
    public m_2<DealerShort> getDealerShort(String dealerId) {
        // A Dealer is passed through as its DealerShort type without any conversion.
        return dealerService.getDealer(dealerId)
                .g(DealerIdentity.INSTANCE);
    }

    @Override
    public m_2<List<Department>> getDealerDepartments(String id) {
        return dealerService.getDealerDepartments(id);
    }

    @Override
    public t<List<Department>> getDepartmentsForCall(String dealerId) {
        return dealerService.getDepartmentsForCall(dealerId);
    }

    @Override
    public t<EmployeeSearchItem> getEmployee(String employeeId) {
        return employeeRepository.getEmployee(employeeId);
    }

    @Override
    public m_2<List<DealerShort>> getDealers() {
        // The three list queries share one pipeline: build the query, then take the result list.
        return dealerService.query()
                .build()
                .d(DealersQueryResult::getResult)
                .g();
    }

    @Override
    public m_2<List<DealerShort>> getDealersFiltered(boolean withService, boolean withSales) {
        return dealerService.query()
                .setService(withService)
                .setSales(withSales)
                .build()
                .d(DealersQueryResult::getResult)
                .g();
    }

    @Override
    public m_2<Dealer> getDealer(String dealerId) {
        return dealerService.getDealer(dealerId);
    }

    @Override
    public m_2<List<EmployeeSearchItem>> getDealerEmployees(String id, Department.DepartmentType departmentType) {
        // A null departmentType throws here.
        return dealerService.getDealerEmployees(id, departmentType.getValue());
    }

    @Override
    public m_2<List<DealerShort>> getDealersByBrands(List<String> ids, boolean service, boolean sales) {
        return dealerService.query()
                .setBrandIds(ids)
                .setService(service)
                .setSales(sales)
                .build()
                .d(DealersQueryResult::getResult)
                .g();
    }

    @Override
    public t<CallResponse> callDealer(String dealerId, String departmentId, String paramsEmployeeId, String phone) {
        return dealerService.requestCall(dealerId, departmentId, paramsEmployeeId, phone);
    }
}
