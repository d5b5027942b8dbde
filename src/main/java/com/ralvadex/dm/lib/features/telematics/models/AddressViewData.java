/*
 * View model that pairs a relocation flag, fixed at construction, with an address container that
 * may be attached later through the setter. The data counts as available only once a container has
 * been set.
 */
package com.ralvadex.dm.lib.features.telematics.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

public class AddressViewData extends ModelAbstract {
    private AddressContainer addressContainer;
    private boolean isRelocation;

    public AddressViewData(boolean isRelocation) {
        this.isRelocation = isRelocation;
    }

    public AddressContainer getAddressContainer() {
        return addressContainer;
    }

    /**
     * False until setAddressContainer receives a non-null container; passing null makes it false
     * again.
     */
    public boolean isAvailable() {
        return addressContainer != null;
    }

    public boolean isRelocation() {
        return isRelocation;
    }

    public void setAddressContainer(AddressContainer addressContainer) {
        this.addressContainer = addressContainer;
    }
}
