/*
 * Backs the dealer repository with the DealerApi and keeps the dealer list filter both in memory
 * and in app preferences. The constructor reads the saved filter JSON back, so the filter carries
 * over between launches. saveFilter and clear write to the same two places. Dealer details,
 * departments and employees are read through CachedRepository instances keyed by their arguments.
 * Favorite changes evict the affected dealer from the details cache, so a later getDealer call
 * reloads it.
 */
package com.ralvadex.dm.lib.features.dealers.fake;

import android.content.Context;
import android.util.Pair;

import app.di.ModuleMarker;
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

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DealersRepositoryImpl implements DealersRepository {
    /**
     * Starts with a default DealersFilter, so observers have a value even when nothing has been
     * saved.
     */
    private SettableValue<DealersFilter> filterStore = new SettableValue<>(new DealersFilter());
    private DealerApi api;
    private final Context context;
    private final Gson gson;
    private final NscIdProvider nscIdProvider;

    /**
     * Caches full dealers by id. The fixed second argument is sent unchanged on every load.
     */
    private CachedRepository<String, Dealer> dealerCache =
        new CachedRepository<>(id -> api.getDealerFull(id, "1,2,3,4,5,6"));

    /**
     * Keyed by dealer id plus result limit, so the same dealer asked for with two limits is stored
     * and loaded twice.
     */
    private CachedRepository<Pair<String, Integer>, List<EmployeeSearchItem>> employeesCache =
        new CachedRepository<>(arg -> api.getDealerEmployees(arg.first, arg.second).subscribeOn(Schedulers.io()).map(DmList::getResult));

    private CachedRepository<String, List<Department>> departmentsCache =
        new CachedRepository<>(arg -> api.getDealerDepartments(arg).subscribeOn(Schedulers.io()).map(DmList::getResult));

    public DealersRepositoryImpl(DealerApi api, MainApi mainApi, @ModuleMarker Context context, Gson gson, NscIdProvider nscIdProvider) {
        this.api = api;
        this.context = context;
        this.gson = gson;
        this.nscIdProvider = nscIdProvider;
        // Restores the filter saved by saveFilter. When nothing was saved, Gson returns null for a
        // null string and the default filter stays.
        String filterJson = AppPreferences.getDealersFilterJson(context);
        try {
            DealersFilter filter = gson.fromJson(filterJson, DealersFilter.class);
            if(filter != null) {
                filterStore.setValue(filter);
            }
        } catch (Exception e) {
            // Malformed JSON is only logged, so a corrupt preference never blocks construction and
            // the default filter stays.
            e.printStackTrace();
        }

        // Cache of all dealers keyed by id; it is built but never kept.
        new CachedRepository<String, Map<String, DealerShort>>(arg -> api.getAllDealers(arg).subscribeOn(Schedulers.io()).map(result -> {
            Map<String, DealerShort> map = new LinkedHashMap<>();
            for (DealerShort dealer : result.getResult()) {
                map.put(dealer.getId(), dealer);
            }
            return map;
        }));
    }

    @Override
    public Single<List<DealerService>> getDealerServices() {
        // Services are requested for whichever NSC id is selected when this method runs.
        return api.getDealerServices(nscIdProvider.getSelectedNscId()).subscribeOn(Schedulers.io()).map(DmList::getResult);
    }

    @Override
    public void clear() {
        // Clears the filter in memory and in preferences, so the next launch also starts from the
        // default.
        filterStore.setValue(new DealersFilter());
        AppPreferences.setDealersFilterJson(context, null);
    }

    @Override
    public io.reactivex.Completable saveFilter(DealersFilter filter) {
        // Runs only on subscribe. Preferences are written before the store is updated, so anyone
        // reacting to the new filter can already read it back from disk.
        return io.reactivex.Completable.fromAction(() -> {
            String json = gson.toJson(filter);
            AppPreferences.setDealersFilterJson(context, json);
            filterStore.setValue(filter);
        });
    }

    @Override
    public Observable<DealersFilter> observeFilter() {
        // Hands out the store itself, so changes made by saveFilter and clear reach current
        // observers.
        return filterStore;
    }

    @Override
    public DealersQuery query() {
        // Builds a new query object on each call, so query settings are not shared between
        // callers.
        return new DealersQuery(api, Schedulers.io());
    }

    @Override
    public Observable<Dealer> getDealer(String id) {
        return dealerCache.get(id);
    }

    @Override
    public Single<CallResponse> requestCall(String dealerId, String content, String date, String time) {
        // The date and time arguments go into the request as given, and its last field is left
        // null.
        return api.createCallRequest(new CallRequest(dealerId, content, date, time, null));
    }

    @Override
    public io.reactivex.Completable deleteFavorite(String id) {
        // doFinally also runs on error or disposal, so the cached dealer is dropped whether or not
        // the delete succeeded.
        return api.deleteFavorite(id).doFinally(() -> {
            dealerCache.evict(id);
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Department>> getDealerDepartments(String dealerId) {
        return departmentsCache.get(dealerId);
    }

    @Override
    public Observable<List<EmployeeSearchItem>> getDealerEmployees(String dealerId, int maxResults) {
        // A Pair key is used here; for example ("d1", 5) and ("d1", 10) are separate cache
        // entries.
        return employeesCache.get(new Pair<>(dealerId, maxResults));
    }

    @Override
    public Single<List<Department>> getDepartmentsForCall(String dealerId) {
        return api.getDepartmentsForCall(dealerId).map(DmList::getResult);
    }

    // Removes every current favorite, then marks the given dealer as favorite.
    @Override
    public io.reactivex.Completable makeFavorite(final String dealerId) {
        // Fetches the current favorites, splits the list into ids and deletes them all; andThen
        // starts the new favorite call only after every delete has completed. If any delete fails,
        // the error ends the chain and makeFavorite is never sent. Evicting in doFinally makes the
        // next getDealer reload this dealer.
        return query().setFavorite(true).build().map(DealersQueryResult::getResult).toObservable().flatMapIterable(ListIdentityFunction.INSTANCE).map(item -> item.id)
        .flatMapCompletable(this::deleteFavorite).andThen(api.makeFavorite(dealerId).doFinally(() -> {dealerCache.evict(dealerId);})).subscribeOn(Schedulers.io());
    }
}
