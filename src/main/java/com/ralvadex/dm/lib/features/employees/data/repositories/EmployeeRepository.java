/*
 * Declares the employee data operations as RxJava streams: single-value reads of one employee, its
 * rating info and pages of employees, plus a Completable that posts a rating for an employee.
 */
package com.ralvadex.dm.lib.features.employees.data.repositories;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeRate;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeRatingInfo;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface EmployeeRepository {
    Single<EmployeeSearchItem> getEmployee(String id);
    Single<EmployeeRatingInfo> getEmployeeRateInfo(String id);
    Single<List<EmployeeSearchItem>> getEmployees(String dealerId, int page);
    /**
     * Unlike the dealer-id overload, this one takes a code with boxed page and page size and
     * returns a DmList wrapper rather than a bare list.
     */
    Single<DmList<EmployeeSearchItem>> getEmployees(String code, Integer page, Integer pageSize);
    Completable setEmployeeRate(EmployeeRate rating, EmployeeSearchItem employee);
}
