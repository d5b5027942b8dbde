/*
 * Wizard step shown before the request is sent; entering it re-enables sending, which enroll turns
 * off while a request is in flight and back on after a failure.
 */
package com.ralvadex.dm.lib.features.repair.details;

import app.booking.select.StepPresenter;

import com.ralvadex.dm.lib.features.repair.model.InitState;
import com.ralvadex.dm.lib.features.repair.model.RepairRegistrationRecord;

class ResultStep
		extends StepPresenter<InitState, RepairRegistrationRecord>.WizardStep {
	final RepairDetailsViewModel viewModel;

	ResultStep(RepairDetailsViewModel viewModel, String step) {
		viewModel.super(step);
		this.viewModel = viewModel;
	}

	@Override public void onEnter() {
		super.onEnter();
		viewModel.setSendRequestActive(true);
	}
}
