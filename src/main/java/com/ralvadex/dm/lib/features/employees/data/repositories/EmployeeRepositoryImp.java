package com.ralvadex.dm.lib.features.employees.data.repositories;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.network.api.DealerApi;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeRate;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeRatingInfo;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;

import e.a.b_2;
import e.a.t;

import java.util.List;

public class EmployeeRepositoryImp implements EmployeeRepository {
    private DealerApi dealerApi;
    private MainApi dmApi;

    public EmployeeRepositoryImp(DealerApi dealerApi, MainApi dmApi) {
        this.dealerApi = dealerApi;
        this.dmApi = dmApi;
    }

    @Override
    public t<EmployeeSearchItem> getEmployee(String id) {
        // Every request here is subscribed on e.a.e0.b_2.b(), so callers must switch back to the
        // UI thread themselves before touching views.
        return dmApi.getEmployee(id).b(e.a.e0.b_2.b());
    }

    @Override
    public t<EmployeeRatingInfo> getEmployeeRateInfo(String id) {
        // The API result is wrapped through t.a, unlike getEmployee, which returns the API stream
        // directly.
        return t.a(dmApi.getEmployeeRateInfo(id)).b(e.a.e0.b_2.b());
    }

    @Override
    public t<List<EmployeeSearchItem>> getEmployees(String dealerId, int page) {
        // The scheduler is applied before g unwraps getResult, so the result list is taken from
        // the response on the same background thread.
        return t.a(dealerApi.getDealerEmployees(dealerId, page).b(e.a.e0.b_2.b()).g(d -> d.getResult()));
    }

    @Override
    public b_2 setEmployeeRate(EmployeeRate rating, EmployeeSearchItem employee) {
        // Only employee.getId() is sent, so the employee must carry an id; passing null here
        // throws immediately.
        return dmApi.postEmployeeRate(employee.getId(), rating).b(e.a.e0.b_2.b());
    }

    @Override
    public t<DmList<EmployeeSearchItem>> getEmployees(String code, Integer page, Integer pageSize) {
        return dmApi.getEmployees(code, page, pageSize).b(e.a.e0.b_2.b());
    }
}
