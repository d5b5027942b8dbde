package com.ralvadex.dm.lib.features.testdrive.registration;

import com.ralvadex.dm.lib.features.testdrive.model.TestDriveRegistrationRecord;

import io.reactivex.functions.BiFunction;

import java.util.List;

// Fills the registration record with the given list and returns the record.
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
        TestDriveRegistrationPresenter.fillRecord(testDriveRegistrationRecord, (List) listObj);
        return testDriveRegistrationRecord;
    }
}
