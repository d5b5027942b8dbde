/*
 * Gson-mapped car entry for test drives with a thumbnail, an id read from the JSON key "id" and a
 * name, plus a shared NULL sentinel and a linear lookup by id over a list.
 */
package com.ralvadex.dm.lib.features.testdrive.model;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TestDriveCar extends ModelAbstract implements Serializable {
    public static TestDriveCar NULL = new TestDriveCar();

    /**
     * Identity check, so a fresh instance with the same empty fields is not treated as NULL.
     */
    public boolean isNULL() {
        return this == NULL;
    }

    @SerializedName("thumbnail")
    public ImageInfo thumbnail;

    @SerializedName("id")
    public String carId;

    @SerializedName("name")
    public String name;

    public static TestDriveCar getTestDriveCarById(String carId,
                                                   List<TestDriveCar> testDriveCars) {
        if(testDriveCars != null) {
            for (TestDriveCar tdc : testDriveCars) {
                // Calls equals on each element's carId, so an element whose carId is null throws,
                // while a null argument simply matches nothing; the first match wins, and a null
                // list or no match returns null.
                if (tdc.carId.equals(carId)) {
                    return tdc;
                }
            }
        }
        return null;
    }
}
