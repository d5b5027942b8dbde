/*
 * Identifies a dealer service by id and name, read from the JSON keys "id" and "name".
 */
package com.ralvadex.dm.lib.features.dealers.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class DealerService  implements Serializable {
    public DealerService(String serviceId, String name) {
        this.serviceId = serviceId;
        this.name = name;
    }

    @SerializedName(value = "id")
    public String serviceId;
    @SerializedName(value = "name")
    public String name;

    /**
     * Equality uses both serviceId and name with an exact class check. Two entries with the same
     * id but different names are therefore distinct members of the HashSet in DealersFilter, and a
     * subclass instance never equals a DealerService.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DealerService.class != o.getClass()) {
            return false;
        }
        DealerService that = (DealerService) o;
        return Objects.equals(serviceId, that.serviceId) &&
                Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(serviceId, name);
    }

    public DealerService() {}


}
