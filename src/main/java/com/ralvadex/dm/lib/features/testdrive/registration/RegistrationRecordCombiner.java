package com.ralvadex.dm.lib.features.testdrive.registration;

import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.testdrive.model.TestDriveRegistrationRecord;

import io.reactivex.functions.BiFunction;

import java.util.List;

// Fills the registration record from the given brand list and returns the record.
public final class RegistrationRecordCombiner implements BiFunction {
    public static final RegistrationRecordCombiner INSTANCE = new RegistrationRecordCombiner();

    private RegistrationRecordCombiner() {
    }

    /**
     * The first argument must be the record and the second a List. The record is changed in place
     * and returned, not copied.
     */
    @Override
    public final Object apply(Object recordObj, Object listObj) {
        TestDriveRegistrationRecord testDriveRegistrationRecord = (TestDriveRegistrationRecord) recordObj;
        // The brand is preselected only when the list offers exactly one.
        List brands = (List) listObj;
        testDriveRegistrationRecord.setBrand(brands.size() == 1 ? (Brand) brands.get(0) : null);
        return testDriveRegistrationRecord;
    }
}
