package app.evvodex.data;

import com.ralvadex.dm.lib.features.evvodex.models.BCall;
import com.ralvadex.dm.lib.features.evvodex.models.EvvoDex;

import e.a.b_2;
import e.a.t;

import java.util.List;

public interface EvvoDexRepository {

    /**
     * Emits completion only, after a fixed delay.
     */
    b_2 getRequestTimeout();

    /**
     * Entries come back sorted by order.
     */
    t<List<EvvoDex>> getRoadAssists();

    t<BCall> bCall();
}
