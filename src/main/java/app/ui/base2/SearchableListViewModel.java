package app.ui.base2;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.SearchableAbstractModel;
import com.ralvadex.dm.lib.commons.ui.DataState;

import app.text.util.AppUtils;

import e.a.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * List screen that filters getData results by a text query.
 */
public abstract class SearchableListViewModel<T extends SearchableAbstractModel> extends ListViewModel<T> {

    public SearchableListViewModel(BaseActivity activity) {
        super(activity);
    }

    public void search(m_2<String> query) {
        // Drops earlier subscriptions, including any previous search, before subscribing again.
        disposables.c();
        setLoading(false);
        // Combines the latest query with the latest data, so either changing re-runs the filter.
        registerDisposable(m_2
            .a(
                query.a(50L, TimeUnit.MILLISECONDS),
                getData(),
                (query1, responses) -> {
                    if (AppUtils.isEmpty(query1)) {
                        //show all if no filter
                        return responses;
                    } else {
                        // filter
                        List<T> filteredRetailers = new ArrayList<>();
                        for (SearchableAbstractModel retailer : responses) {
                            if (retailer.contains(query1)) {
                                filteredRetailers.add((T) retailer);
                            }
                        }
                        return filteredRetailers;
                    }
                }
            )
            .a(e.a.w.c.a_2.a())
            .c(subscription -> dataState.setState(DataState.LOADING))
            .a((e.a.y.f_2<List<T>>) items -> {
                    // Marks loading finished and picks EMPTY or CONTENT from the filtered result.
                    setLoading(true);
                    setRefreshing(items.isEmpty());
                    if (items.isEmpty()) {
                        dataState.setState(DataState.EMPTY);
                    } else {
                        dataState.setState(DataState.CONTENT);
                    }
                    showItems(items);
                }, (e.a.y.f_2<Throwable>) throwable -> {
                    l.a.a_2.a(throwable);
                    dataState.setState(DataState.ERROR);
                }
            )
        );
    }

    /**
     * Disposes everything and reloads the unfiltered data with no arguments.
     */
    public void reload() {
        disposables.c();
        init(null);
    }
}
