/*
 * Brand step of the test-drive wizard: needed only while no brand or catalog vehicle is already
 * known, and reset clears the chosen brand.
 */
package com.ralvadex.dm.lib.features.testdrive.registration;

class BrandStep extends TestDriveRegistrationPresenter.WizardStep {
    final TestDriveRegistrationPresenter presenter;

    BrandStep(TestDriveRegistrationPresenter p, String key) {
        // WizardStep is an inner class of the presenter, so its constructor must be bound to the
        // instance p.
        p.super(key);
        presenter = p;
    }

    @Override
    public boolean isNeeded() {
        return presenter.initState.getBrandId() == null &&
                presenter.initState.getCatalogVehicleId() == null &&
                presenter.record.getBrand() == null;
    }

    @Override
    public void reset() {
        presenter.record.setBrand(null);
    }
}
