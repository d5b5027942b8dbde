/*
 * Pages through a combined news and special-offer search and publishes the growing list, its load
 * states and rolled-back rows through Rx subjects the view subscribes to. search resets the list
 * and loads the first page. onLoadMore appends the next page at an offset equal to the number of
 * items already held. Each load first works out which providers to ask for, from the disabled set
 * in the app preferences. Item clicks open article or video screens, and a failed like is undone
 * on the item and its row is redrawn.
 */
package com.ralvadex.dm.lib.features.news.feed;

import app.core2.AppPreferences;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.search.dealers.SearchRepository;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.config.NewsFeatureToggle;
import com.ralvadex.dm.lib.commons.model.CommonSearchItem;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.models.SearchType;
import com.ralvadex.dm.lib.features.news.NewsRepository;
import com.ralvadex.dm.lib.features.news.model.NewsSearchItem;
import com.ralvadex.dm.lib.features.news.model.Provider;
import com.ralvadex.dm.lib.features.news.model.VideoNewsSearchItem;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * The news feed and the news search: pages of news and special offers from the providers the user
 * has not switched off in the news filter, optionally matching a text. Opens the article (or the
 * video) of a clicked item and sends likes.
 */
public class NewsSearchViewModel extends BaseViewModel {

    /**
     * Page size asked of the repository; a shorter page marks the end, so a last page of 7 items
     * sets endReached.
     */
    static final int PAGE_SIZE = 20;
    /**
     * Only news and special offers are searched, passed in this order to the repository.
     */
    static final String[] TYPES = {SearchType.NEWS.getValue(), SearchType.SPECIALOFFERS.getValue()};
    /** Stands for "no provider filter"; told apart from a real list by identity. */
    private static final String[] ALL_PROVIDERS = new String[0];

    private final ScreenPresenter screenPresenter;
    private final SearchRepository searchRepository;
    private final NewsRepository newsRepository;
    private final AppConfig appConfig;
    private final NscIdProvider nscIdProvider;

    /**
     * Everything loaded since the last search; its size is the skip of the next page, and only
     * copies of it are published.
     */
    private final List<CommonSearchItem> items = new ArrayList<>();
    /**
     * Has no initial value, so subscribers get nothing until the first page arrives, then always
     * the latest full list.
     */
    private final BehaviorSubject<List<CommonSearchItem>> itemsSubject = BehaviorSubject.create();
    /**
     * State of the whole list, starting at LOADING; set to EMPTY only when no item at all has been
     * loaded.
     */
    private final BehaviorSubject<DataState> dataStateSubject = BehaviorSubject.createDefault(DataState.LOADING);
    /**
     * State of the footer for further pages, starting at CONTENT.
     */
    private final BehaviorSubject<DataState> loadMoreStateSubject = BehaviorSubject.createDefault(DataState.CONTENT);
    /**
     * Positions of rows whose like was undone; a PublishSubject, so late subscribers miss earlier
     * positions.
     */
    private final PublishSubject<Integer> changedPositionSubject = PublishSubject.create();

    /**
     * Current query text, null for the whole feed.
     */
    private String text;
    /**
     * Set when the last page came back short; blocks onLoadMore until the next search.
     */
    private boolean endReached;
    /**
     * The current or last page request; load disposes it before starting a new one.
     */
    private Disposable loading;

    public NewsSearchViewModel(BaseActivity activity, ScreenPresenter screenPresenter,
                               SearchRepository searchRepository, NewsRepository newsRepository,
                               AppConfig appConfig, NscIdProvider nscIdProvider) {
        super(activity);
        this.screenPresenter = screenPresenter;
        this.searchRepository = searchRepository;
        this.newsRepository = newsRepository;
        this.appConfig = appConfig;
        this.nscIdProvider = nscIdProvider;
    }

    public NewsFeatureToggle getBinderConfig() {
        // Read from the config on every call, not cached.
        return appConfig.getDealersFeatureToggle().getNewsToggle();
    }

    public Observable<List<CommonSearchItem>> observeItems() {
        return itemsSubject;
    }

    public Observable<DataState> observeDataState() {
        return dataStateSubject;
    }

    public Observable<DataState> observeLoadMoreState() {
        return loadMoreStateSubject;
    }

    public Observable<Integer> observeChangedPosition() {
        return changedPositionSubject;
    }

    /**
     * Starts over with the given text; null or empty lists the whole feed.
     */
    public void search(String text) {
        // An empty string is stored as null, so the repository gets no text filter for it.
        this.text = text == null || text.isEmpty() ? null : text;
        // Clearing before load makes the skip of the first page zero.
        items.clear();
        endReached = false;
        load(true);
    }

    /**
     * Loads the next page. A retry after an error (repeat) loads even if a page is being loaded.
     */
    public void onLoadMore(boolean repeat) {
        // Without repeat, a running request makes the call return, so repeated scroll events start
        // one page only; with repeat, load disposes the running request and starts another.
        if (endReached || (!repeat && loading != null && !loading.isDisposed())) {
            return;
        }
        load(false);
    }

    protected void load(boolean firstPage) {
        // Disposing the earlier request keeps a late page from being appended after a new search
        // cleared the list.
        if (loading != null) {
            loading.dispose();
        }
        // Read before the request starts, so the offset is fixed: with 40 items held, the page
        // asked for covers items 40 to 59.
        int skip = items.size();
        (firstPage ? dataStateSubject : loadMoreStateSubject).onNext(DataState.LOADING);
        // An empty array that is not the ALL_PROVIDERS instance means every listed provider is
        // disabled, and an empty page is returned without a search; ALL_PROVIDERS is sent as null,
        // so no provider filter applies.
        loading = enabledProviders()
                .flatMap(providers -> providers != ALL_PROVIDERS && providers.length == 0
                        // every provider is switched off: nothing to show
                        ? Single.<List<CommonSearchItem>>just(new ArrayList<>())
                        : searchRepository.search(TYPES, providers == ALL_PROVIDERS ? null : providers,
                                null, PAGE_SIZE, skip, text))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> {
                    // Runs on the main thread because of observeOn above.
                    items.addAll(page);
                    // A full page of exactly 20 lets one more request run, which may come back
                    // empty and then ends paging.
                    endReached = page.size() < PAGE_SIZE;
                    itemsSubject.onNext(new ArrayList<>(items));
                    // Both states are set on success, so a successful later page also clears an
                    // earlier first-page error.
                    loadMoreStateSubject.onNext(DataState.CONTENT);
                    dataStateSubject.onNext(items.isEmpty() ? DataState.EMPTY : DataState.CONTENT);
                }, error -> {
                    // Items already shown stay; only the state subject of the page being loaded
                    // turns to ERROR, so a failed later page shows in the footer.
                    Timber.e(error);
                    (firstPage ? dataStateSubject : loadMoreStateSubject).onNext(DataState.ERROR);
                });
        registerDisposable(loading);
    }

    /**
     * Ids of the providers to show, or ALL_PROVIDERS when the user has switched none off.
     */
    protected Single<String[]> enabledProviders() {
        // Read on every load, so a selection saved in the provider filter applies from the next
        // load on.
        Set<String> disabled = AppPreferences.getDisabledNewsProviders(getContext());
        // With nothing disabled, the provider list is not fetched at all.
        if (disabled.isEmpty()) {
            return Single.just(ALL_PROVIDERS);
        }
        // Providers for the id from getSelectedNscId, reduced to those whose ids are not in the
        // disabled set.
        return newsRepository.getNewsProviders(nscIdProvider.getSelectedNscId())
                .map(providers -> {
                    List<String> ids = new ArrayList<>();
                    for (Provider provider : providers) {
                        if (!disabled.contains(provider.getId())) {
                            ids.add(provider.getId());
                        }
                    }
                    // A new array each time, so even an empty result is never the ALL_PROVIDERS
                    // instance.
                    return ids.toArray(new String[0]);
                });
    }

    public void onItemClick(CommonSearchItem item) {
        // Video items open their own screen; every other item, special offers included, opens the
        // article screen with null for both extra arguments.
        if (item instanceof VideoNewsSearchItem) {
            screenPresenter.navigateToScreen(ServiceLocator.newsFeature.newVideoNewsArgs((VideoNewsSearchItem) item));
        } else {
            screenPresenter.navigateToScreen(ServiceLocator.newsFeature.newArticleArgs(item, null, null));
        }
    }

    /**
     * Sends the like the list already shows; if the server refuses it, the item's like state is
     * set back and its row redrawn.
     */
    public void onLikeClick(CommonSearchItem item, boolean like) {
        // Only news items can be liked; clicks on other items are ignored.
        if (!(item instanceof NewsSearchItem)) {
            return;
        }
        NewsSearchItem news = (NewsSearchItem) item;
        registerDisposable((like ? newsRepository.likeNews(news.getId()) : newsRepository.unlikeNews(news.getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, error -> {
                    Timber.e(error);
                    // Sets the flag back to the state before the click, on the same object held in
                    // items.
                    news.likeChanged = !like;
                    // indexOf matches by equals; if a new search dropped the item, the result is
                    // -1 and no row is redrawn.
                    int position = items.indexOf(news);
                    if (position >= 0) {
                        changedPositionSubject.onNext(position);
                    }
                }));
    }
}
