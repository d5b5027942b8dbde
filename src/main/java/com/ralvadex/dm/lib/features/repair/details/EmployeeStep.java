/*
 * Wizard step for choosing a serviceman, tied to a RepairDetailsViewModel whose record it reads
 * and clears.
 */
package com.ralvadex.dm.lib.features.repair.details;

import app.booking.select.StepPresenter;

import com.ralvadex.dm.lib.features.repair.model.InitState;
import com.ralvadex.dm.lib.features.repair.model.RepairRegistrationRecord;

class EmployeeStep extends StepPresenter<InitState, RepairRegistrationRecord>.WizardStep {
	final RepairDetailsViewModel viewModel;

	EmployeeStep(RepairDetailsViewModel viewModel, String page) {
		viewModel.super(page);
		this.viewModel = viewModel;
	}

	/**
	 * Skipped when the record's dealer has no servicemen; reset drops any previous choice.
	 */
	@Override public boolean isNeeded() {
		return viewModel.record.getDealer().getServiceMenCount() != 0;
	}

	@Override public void reset() {
		viewModel.record.setServiceman(null);
	}
}
