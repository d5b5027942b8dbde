/*
 * Runs the proof-of-ownership screen flow inside an activity that has an empty layout and no
 * toolbar. createScopeModule reads three intent extras: the vehicle, a consents flag and a
 * car-connection flag. Each falls back to a default when it is missing, and the values are handed
 * to the modules provider. onCreate uses the navigator and presenter that
 * ProofOfOwnershipActivityMembersInjector fills in, and opens the readiness screen as the flow's
 * root. Back presses go first to the fragment in the content container. A RESULT_OK reply to
 * request 4242 ends the flow.
 */
package com.ralvadex.dm.lib.features.calnevo.presentation.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.calnevo.ProofOfOwnershipFlow;
import app.ui.base.BaseFragment;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import toothpick.config.Module;

public class ProofOfOwnershipActivity extends BaseActivity {

	ProofOfOwnershipFlow navigator;

	ScreenPresenter presenter;

	@Override
	protected Module createScopeModule() {
		// Without extras or without the key, the module gets UserVehicle.NULL instead of a null
		// vehicle.
		UserVehicle vehicle = UserVehicle.NULL;
		final Bundle arguments = getIntent().getExtras();
		if (arguments != null) {
			if (arguments.containsKey("BUNDLE_VEHICLE")) {
				vehicle = (UserVehicle) arguments.getSerializable("BUNDLE_VEHICLE");
			}
		}

		// Both flags default to false, so a caller that sends neither extra gets false for each.
		Boolean checkConsents = false;
		if (arguments != null) {
			if (arguments.containsKey("BUNDLE_CHECK_CONSENTS")) {
				checkConsents = arguments.getBoolean("BUNDLE_CHECK_CONSENTS");
			}
		}

		Boolean fromCarConnection = false;
		if (arguments != null) {
			if (arguments.containsKey("BUNDLE_FROM_CAR_CONNECTION")) {
				fromCarConnection = arguments.getBoolean("BUNDLE_FROM_CAR_CONNECTION");
			}
		}

		return getModulesProvider().proofOfOwnershipModule(this, vehicle, checkConsents, fromCarConnection);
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
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK reply to request 4242 calls presenter.exit(). Every other reply has
		// already gone through the base handling above and does nothing more.
		if (requestCode == 4242) {
			if (resultCode == RESULT_OK) {
				presenter.exit();
			}
		}
	}

	@Override
	public void onBackPressed() {
		Fragment currentFragment = getSupportFragmentManager().findFragmentById(ViewIds.content);
		// The press is consumed only when the current fragment is a BaseFragment whose
		// onBackPressed returns true. A null fragment or any other type falls through to the
		// default back handling.
		if((currentFragment != null) &&
				(currentFragment instanceof BaseFragment) &&
				((BaseFragment)currentFragment).onBackPressed()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The flow navigator is set before newRootScreen, so the root screen request is made with
		// the navigator already attached.
		setNavigator(navigator);
		presenter.newRootScreen("KEY_POO_READINESS");
	}
}
