/*
 * List fragment with a search field in the toolbar. onMenuCreated supplies a
 * SearchableListViewModel, which also serves as the screen's view model. onViewCreated adds the
 * search menu and feeds the SearchView's query text, as an Rx stream, into the view model's
 * search. onDestroy signals the destroyed subject, which ends that stream and detaches the query
 * listener.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.resources.ViewIds;
import app.ui.base2.BaseScreen;
import app.ui.base2.SearchableListViewModel;

import com.ralvadex.dm.lib.commons.model.SearchableAbstractModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import app.resources.LayoutIds2;

public abstract class SearchableListFragment<T extends SearchableAbstractModel> extends BaseListFragment {

    private SearchableListViewModel<T> searchViewModel;

    /**
     * Stop signal used by takeUntil in bindSearchQuery.
     */
    private final PublishSubject<Object> destroyed = PublishSubject.create();

    protected abstract SearchableListViewModel<T> onMenuCreated();

    @Override
    protected BaseScreen getViewModel() {
        // onMenuCreated is called on every use here and again in onViewCreated. The list and the
        // search share one view model only if it returns the same instance each time.
        return onMenuCreated();
    }

    /**
     * Ends the search query stream bound in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed.onNext(Boolean.TRUE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchViewModel = onMenuCreated();

        // Adds the search menu after super.onViewCreated has set up the toolbar.
        toolbar.inflateMenu(LayoutIds2.search_menu);

        MenuItem searchItem = toolbar.getMenu().findItem(ViewIds.action_search);

        SearchView searchView = (SearchView) searchItem.getActionView();

        // The default true shows the search as a collapsed icon. Subclasses override isIconified
        // to start it expanded.
        searchView.setIconified(isIconified());

        Observable<CharSequence> searchQuery = queryTextChanges(searchView);

        bindSearchQuery(searchQuery);
    }


    protected boolean isIconified() {
        return true;
    }

    private void bindSearchQuery(Observable<CharSequence> searchQuery) {

        // takeUntil completes the stream on destroy, which disposes the upstream and removes the
        // listener. The view model then receives plain String snapshots on the computation
        // scheduler, off the main thread.
        searchViewModel.search(
                searchQuery
                        .takeUntil(destroyed)
                        .observeOn(Schedulers.computation())
                        .map(CharSequence::toString));
    }

    /** The search view's query: the current text first, then every change while subscribed. */
    public static Observable<CharSequence> queryTextChanges(SearchView searchView) {
        // Each subscription installs its own listener, replacing any earlier one, so only the
        // latest subscriber gets changes.
        return Observable.create(emitter -> {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit handling to the SearchView.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    emitter.onNext(newText);
                    return true;
                }
            });
            // Disposing the subscription removes the listener from the view.
            emitter.setCancellable(() -> searchView.setOnQueryTextListener(null));
            // The current text is emitted after the listener is in place, so no edit falls between
            // the two.
            emitter.onNext(searchView.getQuery());
        });
    }
}
