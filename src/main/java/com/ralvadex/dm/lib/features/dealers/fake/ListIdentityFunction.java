package com.ralvadex.dm.lib.features.dealers.fake;

import com.ralvadex.dm.lib.features.dealers.models.DealerShort;

import io.reactivex.functions.Function;

import java.util.List;

// Hands the list back unchanged as an Iterable so its dealers can be emitted one by one.
public final class ListIdentityFunction implements Function<List<DealerShort>, Iterable<DealerShort>> {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final ListIdentityFunction INSTANCE = new ListIdentityFunction();
    private ListIdentityFunction() {}

    @Override
    public Iterable<DealerShort> apply(List<DealerShort> dealers) {
        // No copy is made; changes to the list show through the returned Iterable.
        return dealers;
    }
}
