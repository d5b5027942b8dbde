/*
 * Runs the proof-of-ownership flow that starts from a notification, in an activity with an empty
 * layout and no toolbar. Only the vehicle extra goes into the scope module, with UserVehicle.NULL
 * when it is missing. onCreate attaches the injected navigator and starts the KEY_POO_NOTIFICATION
 * screen chain with a copy of every intent extra. A RESULT_OK reply to request 4352 is forwarded
 * to this activity's caller with the same data, and the activity finishes.
 */
package com.ralvadex.dm.lib.features.calnevo.presentation.activities;

import android.content.Intent;
import android.os.Bundle;

import app.resources.LayoutIds;
import app.calnevo.ProofOfOwnershipFlow;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import toothpick.config.Module;

public class ProofOfOwnershipNotificationActivity extends BaseActivity {

	ProofOfOwnershipFlow navigator;

	ScreenPresenter presenter;

	@Override
	protected Module createScopeModule() {
		UserVehicle vehicle = UserVehicle.NULL;
		final Bundle arguments = getIntent().getExtras();
		if (arguments != null) {
			if (arguments.containsKey("BUNDLE_VEHICLE")) {
				vehicle = (UserVehicle) arguments.getSerializable("BUNDLE_VEHICLE");
			}
		}

		return getModulesProvider().proofOfOwnershipNotificationModule(this, vehicle);
	}

	@Override
	protected boolean hasToolbar() {
		return false;
	}

	@Override
	protected int getLayoutResId() {
		return LayoutIds.activity_empty;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 4352 never reaches super: an OK result is forwarded and the activity finishes,
		// and any other result is dropped. All other request codes get the base handling.
		if (requestCode == 4352) {
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK, data);
				finish();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavigator(navigator);
		// A fresh Bundle means the chain always receives a non-null arguments object, even when
		// the intent has no extras.
		final Bundle arguments = new Bundle();
		if (getIntent().getExtras() != null) {
			arguments.putAll(getIntent().getExtras());
		}
		presenter.newScreenChain("KEY_POO_NOTIFICATION", arguments);
	}
}
