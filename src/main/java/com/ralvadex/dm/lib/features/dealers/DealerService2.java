package com.ralvadex.dm.lib.features.dealers;

import com.ralvadex.dm.lib.features.dealers.models.CallResponse;
import com.ralvadex.dm.lib.features.dealers.models.Dealer;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.Department;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.news.model.SpecialDealSearchItem;

import e.a.m_2;
import e.a.t;

import java.util.List;

/**
 * Dealer data access. Single-result calls such as the department list for a call, employee lookup
 * and call requests return t. The other methods return m_2.
 */
public interface DealerService2 {
    m_2<List<DealerShort>> getDealers();
    m_2<DealerShort> getDealerShort(String dealerId);
    m_2<Dealer> getDealer(String dealerId);
    m_2<List<Department>> getDealerDepartments(String dealerId);
    t<List<Department>> getDepartmentsForCall(String dealerId);
    t<EmployeeSearchItem> getEmployee(String employeeId);
    m_2<List<EmployeeSearchItem>> getDealerEmployees(String dealerId, Department.DepartmentType departmentType);
    m_2<List<DealerShort>> getDealersByBrands(List<String> ids, boolean service, boolean sales);
    m_2<List<DealerShort>> getDealersFiltered(boolean service, boolean sales);
    t<CallResponse> callDealer(String dealerId, String departmentId, String paramsEmployeeId, String phone);
    m_2<List<SpecialDealSearchItem>> getSpecialDeals(String id);
}
