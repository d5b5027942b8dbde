/*
 * Extends CommonSearchItem with a DealerShort reference; it has no Gson annotations, and
 * dealerShort stays null until the setter is called.
 */
package com.ralvadex.dm.lib.features.dealers.models;

import com.ralvadex.dm.lib.commons.model.CommonSearchItem;

public class DealerSearchItem extends CommonSearchItem {
    private DealerShort dealerShort;

    public DealerShort getDealerShort() {
        return dealerShort;
    }

    public void setDealerShort(DealerShort dealerShort) {
        this.dealerShort = dealerShort;
    }
}
