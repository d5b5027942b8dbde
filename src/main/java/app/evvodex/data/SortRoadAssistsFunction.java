/*
 * Stateless RxJava map function, shared as one instance, that sorts a list of EvvoDex in place by
 * order and returns that same list.
 */
package app.evvodex.data;

import com.ralvadex.dm.lib.features.evvodex.models.EvvoDex;

import io.reactivex.functions.Function;

import java.util.List;

public final class SortRoadAssistsFunction implements Function<List<EvvoDex>, List<EvvoDex>> {

    public static final SortRoadAssistsFunction INSTANCE = new SortRoadAssistsFunction();

    private SortRoadAssistsFunction() {
    }

    @Override
    public List<EvvoDex> apply(List<EvvoDex> list) {
        EvvoDexCache.sortByOrder(list);
        return list;
    }
}
