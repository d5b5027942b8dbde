/*
 * Contract for dealer data that DealerRepository implements: dealer lists with optional brand,
 * service and sales filters, single dealers in short or full form, departments, employees, call
 * requests and special deals.
 */
package com.ralvadex.dm.lib.features.dealers;

import com.ralvadex.dm.lib.features.dealers.models.CallResponse;
import com.ralvadex.dm.lib.features.dealers.models.Dealer;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.Department;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.news.model.SpecialDealSearchItem;

import io.reactivex.Observable;

import java.util.List;

/**
 * Dealer data access. Single-result calls such as the department list for a call, employee lookup
 * and call requests return io.reactivex.Single. The other methods return Observable.
 */
public interface DealerService2 {
    Observable<List<DealerShort>> getDealers();
    /**
     * Emits the same dealer as getDealer, typed as DealerShort.
     */
    Observable<DealerShort> getDealerShort(String dealerId);
    Observable<Dealer> getDealer(String dealerId);
    Observable<List<Department>> getDealerDepartments(String dealerId);
    io.reactivex.Single<List<Department>> getDepartmentsForCall(String dealerId);
    io.reactivex.Single<EmployeeSearchItem> getEmployee(String employeeId);
    /**
     * Takes the department type as an enum; DealerRepository passes its value on to the underlying
     * call.
     */
    Observable<List<EmployeeSearchItem>> getDealerEmployees(String dealerId, Department.DepartmentType departmentType);
    /**
     * In DealerRepository, ids become the query's brand filter, next to the service and sales
     * flags.
     */
    Observable<List<DealerShort>> getDealersByBrands(List<String> ids, boolean service, boolean sales);
    Observable<List<DealerShort>> getDealersFiltered(boolean service, boolean sales);
    io.reactivex.Single<CallResponse> callDealer(String dealerId, String departmentId, String paramsEmployeeId, String phone);
    /**
     * id is the dealer id that keys the special-deal cache in DealerRepository.
     */
    Observable<List<SpecialDealSearchItem>> getSpecialDeals(String id);
}
