/*
 * Car step of the wizard: needed only when the start state names no catalog vehicle; unlike the
 * brand step, the record is not checked. Reset clears the chosen vehicle.
 */
package com.ralvadex.dm.lib.features.testdrive.registration;

class CarStep extends TestDriveRegistrationPresenter.WizardStep {
    final TestDriveRegistrationPresenter presenter;

    CarStep(TestDriveRegistrationPresenter p, String key) {
        p.super(key);
        presenter = p;
    }

    @Override
    public boolean isNeeded() {
        return presenter.initState.getCatalogVehicleId() == null;
    }

    @Override
    public void reset() {
        presenter.record.setCatalogVehicle(null);
    }
}
