package com.ralvadex.dm.lib.features.dealers.fake;

import android.content.Context;
import android.util.Pair;

import app.di.a;
import app.core2.AppPreferences;
import app.core2.SettableValue;
import app.session.rx.CachedRepository;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.network.api.DealerApi;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.models.CallRequest;
import com.ralvadex.dm.lib.features.dealers.models.CallResponse;
import com.ralvadex.dm.lib.features.dealers.models.Dealer;
import com.ralvadex.dm.lib.features.dealers.models.DealerService;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.DealersFilter;
import com.ralvadex.dm.lib.features.dealers.models.DealersQuery;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.Department;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.google.gson.Gson;

import e.a.e0.b_2;
import e.a.m_2;
import e.a.t;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DealersRepositoryImpl implements DealersRepository {
    /**
     * Starts with a default filter so observers always get a value, even before the saved one
     * loads.
     */
    private SettableValue<DealersFilter> filterStore = new SettableValue<>(new DealersFilter());
    private DealerApi api;
    private final Context context;
    private final Gson gson;
    private final NscIdProvider nscIdProvider;

    private CachedRepository<String, Dealer> dealerCache =
        new CachedRepository<>(id -> api.getDealerFull(id, "1,2,3,4,5,6"));

    /**
     * The key pairs the dealer id with the result limit, so different limits are cached apart.
     */
    private CachedRepository<Pair<String, Integer>, List<EmployeeSearchItem>> employeesCache =
        new CachedRepository<>(arg -> api.getDealerEmployees(arg.first, arg.second).b(b_2.b()).g(DmList::getResult));

    private CachedRepository<String, List<Department>> departmentsCache =
        new CachedRepository<>(arg -> api.getDealerDepartments(arg).b(b_2.b()).g(DmList::getResult));

    public DealersRepositoryImpl(DealerApi api, MainApi mainApi, @a Context context, Gson gson, NscIdProvider nscIdProvider) {
        this.api = api;
        this.context = context;
        this.gson = gson;
        this.nscIdProvider = nscIdProvider;
        // A saved filter that is missing, null or unparsable leaves the default in place rather
        // than failing construction.
        String filterJson = AppPreferences.getDealersFilterJson(context);
        try {
            DealersFilter filter = gson.fromJson(filterJson, DealersFilter.class);
            if(filter != null) {
                filterStore.setValue(filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cache of all dealers keyed by id; it is built but never kept.
        new CachedRepository<String, Map<String, DealerShort>>(arg -> api.getAllDealers(arg).b(b_2.b()).g(result -> {
            Map<String, DealerShort> map = new LinkedHashMap<>();
            for (DealerShort dealer : result.getResult()) {
                map.put(dealer.getId(), dealer);
            }
            return map;
        }));
    }

    @Override
    public t<List<DealerService>> getDealerServices() {
        return api.getDealerServices(nscIdProvider.getSelectedNscId()).b(b_2.b()).d(DmList::getResult);
    }

    @Override
    public void clear() {
        // The stored value is reset along with the preference, so observers see the default filter
        // at once.
        filterStore.setValue(new DealersFilter());
        AppPreferences.setDealersFilterJson(context, null);
    }

    @Override
    public e.a.b_2 saveFilter(DealersFilter filter) {
        // The write is deferred until subscription; the preference is saved before observers see
        // the new filter.
        return e.a.b_2.e(() -> {
            String json = gson.toJson(filter);
            AppPreferences.setDealersFilterJson(context, json);
            filterStore.setValue(filter);
        });
    }

    @Override
    public m_2<DealersFilter> observeFilter() {
        return filterStore;
    }

    @Override
    public DealersQuery query() {
        return new DealersQuery(api, b_2.b());
    }

    @Override
    public m_2<Dealer> getDealer(String id) {
        return dealerCache.get(id);
    }

    @Override
    public t<CallResponse> requestCall(String dealerId, String content, String date, String time) {
        return api.createCallRequest(new CallRequest(dealerId, content, date, time, null));
    }

    @Override
    public e.a.b_2 deleteFavorite(String id) {
        // The cached dealer is evicted only after the delete succeeds, so the next read fetches
        // its new favorite state.
        return api.deleteFavorite(id).a(() -> {
            dealerCache.evict(id);
        }).b(b_2.b());
    }

    @Override
    public m_2<List<Department>> getDealerDepartments(String dealerId) {
        return departmentsCache.get(dealerId);
    }

    @Override
    public m_2<List<EmployeeSearchItem>> getDealerEmployees(String dealerId, int maxResults) {
        return employeesCache.get(new Pair<>(dealerId, maxResults));
    }

    @Override
    public t<List<Department>> getDepartmentsForCall(String dealerId) {
        // This call is not cached, so each request reaches the network.
        return api.getDepartmentsForCall(dealerId).d(DmList::getResult);
    }

    // Removes every current favorite, then marks the given dealer as favorite.
    @Override
    public e.a.b_2 makeFavorite(final String dealerId) {
        // Existing favorites are removed first and the new one is set only after all deletes
        // finish, leaving at most one favorite; the new dealer's cache entry is evicted once the
        // call succeeds.
        return query().setFavorite(true).build().d(DealersQueryResult::getResult).g().e(ListIdentityFunction.INSTANCE).g(item -> item.id)
        .d(this::deleteFavorite).a(api.makeFavorite(dealerId).a(() -> {dealerCache.evict(dealerId);})).b(b_2.b());
    }
}
