/*
 * Insurance type parsed by Gson from the id and name keys, with NULL as a shared sentinel whose
 * value the static block sets to -1 once the class loads.
 */
package com.ralvadex.dm.lib.features.insurance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InsuranceType implements Serializable {

    public static InsuranceType NULL = new InsuranceType();

    @SerializedName("id")
    public Integer value;

    @SerializedName("name")
    public String name;

    /**
     * Equality depends only on value, not on name.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (o == this) {
            return true;
        }

        if (!(o instanceof InsuranceType)) {
            return false;
        }

        InsuranceType insuranceType = (InsuranceType) o;
        return insuranceType.value.equals(this.value);
    }

    /**
     * Identity check: another instance with value -1 equals NULL yet is not NULL here.
     */
    public boolean isNULL() {
        return this == NULL;
    }

    public static class InsuranceTypesList {

        public List<InsuranceType> list;

        public InsuranceTypesList(List<InsuranceType> list) {
            this.list = list;
        }
    }

    static {
        NULL.value = -1;
    }
}
