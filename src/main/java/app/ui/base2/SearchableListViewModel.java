/*
 * Adds text search to the list screen. search combines a debounced query stream with getData,
 * filters the loaded items with each item's contains check, then shows the result and sets
 * dataState. Both search and reload first clear every registered subscription, so the previous
 * data subscription is disposed of before a new one starts.
 */
package app.ui.base2;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.SearchableAbstractModel;
import com.ralvadex.dm.lib.commons.ui.DataState;

import app.text.util.AppUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class SearchableListViewModel<T extends SearchableAbstractModel> extends ListViewModel<T> {

    public SearchableListViewModel(BaseActivity activity) {
        super(activity);
    }

    public void search(Observable<String> query) {
        // Disposes of every registered subscription, including the one from init, so the list is
        // not fed by two streams.
        disposables.clear();
        setLoading(false);
        // combineLatest emits nothing until both the query, after 50 ms without a newer value, and
        // getData have emitted at least once. After that, any new query or new data re-runs the
        // filter.
        registerDisposable(Observable
            .combineLatest(
                query.debounce(50L, TimeUnit.MILLISECONDS),
                getData(),
                (query1, responses) -> {
                    if (AppUtils.isEmpty(query1)) {
                        //show all if no filter
                        return responses;
                    } else {
                        // filter
                        List<T> filteredRetailers = new ArrayList<>();
                        // For a query of "ab", only items whose contains("ab") returns true are
                        // kept, in their original order.
                        for (SearchableAbstractModel retailer : responses) {
                            if (retailer.contains(query1)) {
                                filteredRetailers.add((T) retailer);
                            }
                        }
                        return filteredRetailers;
                    }
                }
            )
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe(subscription -> dataState.setState(DataState.LOADING))
            .subscribe((io.reactivex.functions.Consumer<List<T>>) items -> {
                    setLoading(true);
                    setRefreshing(items.isEmpty());
                    if (items.isEmpty()) {
                        dataState.setState(DataState.EMPTY);
                    } else {
                        dataState.setState(DataState.CONTENT);
                    }
                    showItems(items);
                }, (io.reactivex.functions.Consumer<Throwable>) throwable -> {
                    timber.log.Timber.d(throwable);
                    // An error ends the combined stream, so a new search or reload is needed to
                    // show results again.
                    dataState.setState(DataState.ERROR);
                }
            )
        );
    }

    public void reload() {
        disposables.clear();
        // Re-runs init, which subscribes to getData again with no query filter and shows LOADING
        // until the list arrives.
        init(null);
    }
}
