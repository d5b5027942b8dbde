/*
 * Date step of the wizard: it keeps the inherited isNeeded, and reset clears both the begin and
 * end time of the chosen slot.
 */
package com.ralvadex.dm.lib.features.testdrive.registration;

class DateStep extends TestDriveRegistrationPresenter.WizardStep {
    final TestDriveRegistrationPresenter presenter;

    DateStep(TestDriveRegistrationPresenter p, String key) {
        p.super(key);
        presenter = p;
    }

    @Override
    public void reset() {
        presenter.record.setBeginDate(null);
        presenter.record.setEndDate(null);
    }
}
