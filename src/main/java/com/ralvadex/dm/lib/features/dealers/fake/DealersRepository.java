/*
 * Declares the dealer data operations that the dealer screens depend on: the dealer list filter,
 * dealer details, departments, employees, services, favorites and call requests. Results come back
 * as RxJava Observable, Single or Completable, so work starts only when a caller subscribes. The
 * exceptions are query, which hands back a query object, and clear, which runs at once.
 */
package com.ralvadex.dm.lib.features.dealers.fake;

import com.ralvadex.dm.lib.features.dealers.models.CallResponse;
import com.ralvadex.dm.lib.features.dealers.models.Dealer;
import com.ralvadex.dm.lib.features.dealers.models.DealerService;
import com.ralvadex.dm.lib.features.dealers.models.DealersFilter;
import com.ralvadex.dm.lib.features.dealers.models.DealersQuery;
import com.ralvadex.dm.lib.features.dealers.models.Department;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface DealersRepository {
    Completable saveFilter(DealersFilter filter);

    Completable deleteFavorite(String id);

    Observable<List<Department>> getDealerDepartments(String dealerId);

    /**
     * Marked deprecated, so code that still calls it gets a compiler warning.
     */
    @Deprecated
    Observable<List<EmployeeSearchItem>> getDealerEmployees(String id, int maxResults);

    Single<List<Department>> getDepartmentsForCall(String id);

    Completable makeFavorite(String id);

    Observable<DealersFilter> observeFilter();

    DealersQuery query();

    Observable<Dealer> getDealer(String id);

    Single<CallResponse> requestCall(String dealerId, String content, String manager, String phone);

    Single<List<DealerService>> getDealerServices();

    void clear();
}
