package com.ralvadex.dm.lib.features.dealers.fake;

import com.ralvadex.dm.lib.features.dealers.models.CallResponse;
import com.ralvadex.dm.lib.features.dealers.models.Dealer;
import com.ralvadex.dm.lib.features.dealers.models.DealerService;
import com.ralvadex.dm.lib.features.dealers.models.DealersFilter;
import com.ralvadex.dm.lib.features.dealers.models.DealersQuery;
import com.ralvadex.dm.lib.features.dealers.models.Department;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;

import e.a.b_2;
import e.a.m_2;
import e.a.t;

import java.util.List;

public interface DealersRepository {
    b_2 saveFilter(DealersFilter filter);

    b_2 deleteFavorite(String id);

    m_2<List<Department>> getDealerDepartments(String dealerId);

    @Deprecated
    m_2<List<EmployeeSearchItem>> getDealerEmployees(String id, int maxResults);

    t<List<Department>> getDepartmentsForCall(String id);

    b_2 makeFavorite(String id);

    m_2<DealersFilter> observeFilter();

    /**
     * Returns a fresh query each time, so settings on one query do not leak into the next.
     */
    DealersQuery query();

    m_2<Dealer> getDealer(String id);

    /**
     * The implementation passes the last two values on as date and time, whatever these parameter
     * names say.
     */
    t<CallResponse> requestCall(String dealerId, String content, String manager, String phone);

    t<List<DealerService>> getDealerServices();

    /**
     * Resets the in-memory filter and erases the saved one.
     */
    void clear();
}
