/*
 * Pages through a search repository and builds up deduplicated results across calls. A call to
 * search with nextPage false starts over by clearing the offset, the end flag, the results and the
 * per-type id sets; otherwise it continues from the stored offset. Each response moves the offset
 * forward, sets the end flag on a short page, drops items whose id was already seen for their
 * type, and appends the rest to one shared results list, which is what the call returns. This
 * state changes inside the map step on the main thread, so overlapping calls would read and move
 * the same offset.
 */
package com.ralvadex.dm.lib.features.dealers;

import android.text.TextUtils;

import app.search.dealers.SearchRepository;
import app.core2.AppConfig2;

import com.ralvadex.dm.lib.commons.model.CommonSearchItem;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchItem;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.news.model.NewsSearchItem;
import com.ralvadex.dm.lib.features.news.model.SpecialDealSearchItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SearchPager {
    private final SearchRepository searchApi;
    /**
     * The same list instance is returned by every search and by getResults, so callers see it grow
     * in place rather than getting a copy.
     */
    private List<CommonSearchItem> results;
    /**
     * Each item type has its own set of seen ids, so one id can appear once as news and once as a
     * dealer.
     */
    private HashSet<String> newsIds;
    private HashSet<String> specialDealIds;
    private HashSet<String> employeeIds;
    private HashSet<String> dealerIds;
    /**
     * Counts the raw items received, not the deduplicated ones, because it is sent as the next
     * request offset.
     */
    private int offset;
    private boolean endReached;

    public SearchPager(SearchRepository searchApi) {
        this.searchApi = searchApi;
        results = new ArrayList<>();
        newsIds = new HashSet<>();
        specialDealIds = new HashSet<>();
        employeeIds = new HashSet<>();
        dealerIds = new HashSet<>();
    }

    public void reset() {
        offset = 0;
        endReached = false;
        results.clear();
        newsIds.clear();
        specialDealIds.clear();
        employeeIds.clear();
        dealerIds.clear();
    }

    public List<CommonSearchItem> getResults() {
        return results;
    }

    /**
     * Keeps an item only if its id is new for its type, and records that id. Items of any other
     * CommonSearchItem subtype are dropped. Example: two news items both with id "a" give one
     * item, while news "a" and dealer "a" are both kept.
     */
    private List<CommonSearchItem> deduplicate(List<CommonSearchItem> source) {
        if (source == null || source.isEmpty()) return source;
        List<CommonSearchItem> toAdd = new ArrayList<>();
        for (CommonSearchItem searchItem : source) {
            if (searchItem instanceof NewsSearchItem && !newsIds.contains(searchItem.getId())) {
                toAdd.add(searchItem);
                newsIds.add(searchItem.getId());
            } else if (searchItem instanceof SpecialDealSearchItem && !specialDealIds.contains(searchItem.getId())) {
                toAdd.add(searchItem);
                specialDealIds.add(searchItem.getId());
            } else if (searchItem instanceof EmployeeSearchItem && !employeeIds.contains(searchItem.getId())) {
                toAdd.add(searchItem);
                employeeIds.add(searchItem.getId());
            } else if (searchItem instanceof DealerSearchItem && !dealerIds.contains(searchItem.getId())) {
                toAdd.add(searchItem);
                dealerIds.add(searchItem.getId());
            }
        }
        return toAdd;
    }

    public Single<List<CommonSearchItem>> search(String searchQuery, String[] ids, String[] recordTypes, String[] recordSubTypes, boolean nextPage) {
        if (!nextPage) reset();
        // Once a short page has arrived, later nextPage calls return the list built so far without
        // making a request.
        if (endReached) return Single.just(getResults());
        String q = TextUtils.isEmpty(searchQuery) ? null : searchQuery;
        // When explicit ids are passed, the text query is not sent; an empty query is also sent as
        // null.
        if (ids != null) q = null;
        return searchApi.search(
                recordTypes,
                recordSubTypes,
                ids,
                AppConfig2.defaultPageSize,
                offset,
                q
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(searchItems -> {
                    // With a page size of 20, offset 40 and 15 items returned, the offset becomes
                    // 55 and endReached becomes true.
                    offset += searchItems.size();
                    if (searchItems.size() < AppConfig2.defaultPageSize) {
                        endReached = true;
                    }
                    List<CommonSearchItem> deduplicatedResults = deduplicate(searchItems);
                    results.addAll(deduplicatedResults);
                    return results;
                });
    }

    /**
     * Calls the repository directly with a null third argument. It neither reads nor changes the
     * paging state or the results list.
     */
    public Single<List<CommonSearchItem>> findSimilar(String id, String[] recordTypes) {
        return searchApi.getSimilar(
                id,
                recordTypes,
                null
        );
    }
}
