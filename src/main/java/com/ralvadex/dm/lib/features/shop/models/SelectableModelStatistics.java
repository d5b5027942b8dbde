/*
 * Immutable pairing of a ModelStatistics with whether it is selected; neither final field has a
 * setter, so a different selection state needs a new instance.
 */
package com.ralvadex.dm.lib.features.shop.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

public class SelectableModelStatistics extends ModelAbstract {

    private final ModelStatistics modelStatistics;
    private final boolean isSelected;

    public SelectableModelStatistics(ModelStatistics modelStatistics, boolean isSelected) {
        this.modelStatistics = modelStatistics;
        this.isSelected = isSelected;
    }

    public ModelStatistics getModelStatistics() {
        return modelStatistics;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
