/*
 * Pairs a DealerShort with a selection flag; both fields are final and have no setters, so
 * changing the selection means building a new instance.
 */
package com.ralvadex.dm.lib.features.shop.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;

public class SelectableDealerShort extends ModelAbstract {

    private final DealerShort dealerShort;
    private final boolean isSelected;

    public SelectableDealerShort(DealerShort dealerShort, boolean isSelected) {
        this.dealerShort = dealerShort;
        this.isSelected = isSelected;
    }

    public DealerShort getDealerShort() {
        return dealerShort;
    }

    public boolean isSelected() {
        return isSelected;
    }

}
