/*
 * Backs the country picker: it loads the country list once and shows it through a header adapter
 * with sticky letter headers. It also filters that list by the text of a bound query stream.
 * Filtered lists flow through searchResults, whose subscriber swaps them into the adapter. A
 * tapped row is re-emitted on selectedCountry for the screen to observe.
 */
package app.auth.countries.search;

import androidx.recyclerview.widget.RecyclerView;

import app.sticky.StickyHeaderDecoration;
import app.ui.base2.BaseViewModel;
import app.core2.RecyclerConfig;
import app.auth.flags.CountryFlags;
import app.auth.countries.list.CountryHeaderAdapter;
import app.auth.countries.list.CountryListAdapter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.local.AuthCountry;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CountrySearchPresenter extends BaseViewModel implements CountryListAdapter.OnCountryClickListener {
    /**
     * This is the full, unfiltered list. Every query filters this same list, never the previous
     * result.
     */
    private final List<AuthCountry> countries;
    /**
     * Created with the full list as its default, so the adapter is filled as soon as the
     * constructor subscribes, before any query arrives.
     */
    private BehaviorSubject<List<AuthCountry>> searchResults;
    /**
     * A PublishSubject does not replay, so only observers subscribed at the moment of a tap
     * receive that country.
     */
    private PublishSubject<AuthCountry> selectedCountry;
    private CountryHeaderAdapter adapter;
    private RecyclerConfig listConfig;

    CountrySearchPresenter(BaseActivity activity) {
        super(activity);

        countries = CountryFlags.getCountries(getContext());
        searchResults = BehaviorSubject.createDefault(countries);
        selectedCountry = PublishSubject.create();

        adapter = new CountryHeaderAdapter();
        adapter.setHasStableIds(true);
        adapter.addDelegate(new CountryListAdapter(activity, this));
        StickyHeaderDecoration decor = new StickyHeaderDecoration(adapter);
        // Cached headers become stale whenever the list content changes
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decor.clearHeaderCache();
            }
        });

        RecyclerConfig.RecyclerConfigBuilder builder = new RecyclerConfig.RecyclerConfigBuilder(adapter);
        builder.addItemDecoration(decor);
        listConfig = builder.build(activity);

        registerDisposable(searchResults.subscribe(authCountries -> {
            adapter.setItems(authCountries);
            // notifyDataSetChanged fires the observer's onChanged above, which drops the sticky
            // headers cached for the old list.
            adapter.notifyDataSetChanged();
        }));
    }

    public Observable<AuthCountry> getSelectedCountry() {
        return selectedCountry;
    }

    public RecyclerConfig getListConfig() {
        return listConfig;
    }

    public void bindSearchQuery(Observable<CharSequence> observable) {

        // The query is filtered only after 50 ms without new text, so "fra" typed with shorter
        // gaps is filtered once rather than three times. Filtering runs on a computation thread.
        // The chain switches back to the main thread before feeding searchResults, because that
        // subject's subscriber updates the adapter. A completion or error of the query stream is
        // also forwarded into the subject, after which it takes no more results.
        observable.debounce(50, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.computation())
                .map(CharSequence::toString)
                .map(q -> {
                    List<AuthCountry> result = new ArrayList<>();
                    for (AuthCountry c : countries) {
                        // Matches keep the original list order. A query that matches nothing
                        // yields an empty list, which empties the shown list.
                        if (c.contains(q)) result.add(c);
                    }
                    return result;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchResults);
    }


    @Override
    public void onCountryClick(AuthCountry country) {
        selectedCountry.onNext(country);
    }
}
