/*
 * Result step of the wizard: entering it runs the base behaviour and then turns the presenter's
 * send-request action back on.
 */
package com.ralvadex.dm.lib.features.testdrive.registration;

class ResultStep extends TestDriveRegistrationPresenter.WizardStep {
    final TestDriveRegistrationPresenter presenter;

    ResultStep(TestDriveRegistrationPresenter p, String key) {
        p.super(key);
        presenter = p;
    }

    @Override
    public void onEnter() {
        super.onEnter();
        presenter.setSendRequestActive(true);
    }
}
