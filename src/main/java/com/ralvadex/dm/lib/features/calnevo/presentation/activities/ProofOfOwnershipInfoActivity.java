/*
 * Shows proof-of-ownership info text that depends on the selected vehicle's access type. onCreate
 * looks up four TextViews and subscribes to UserStore's selected-vehicle stream on the main
 * thread. Each emitted vehicle rebinds the texts, and errors are only logged through Timber. The
 * subscription is passed to registerDisposable, and userStore is set by
 * ProofOfOwnershipInfoActivityMembersInjector.
 */
package com.ralvadex.dm.lib.features.calnevo.presentation.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ProofOfOwnershipInfoActivity extends BaseActivity {

	UserStore userStore;

	private TextView firstText;
	private TextView secondText;
	private TextView thirdText;
	private TextView fourthText;

	/**
	 * MASTER access fills and shows all four texts. Any other access type fills only the first two
	 * and hides the third and fourth.
	 */
	protected void bindVehicle(UserVehicle vehicle) {
		if (vehicle.getAccessType() == UserVehicle.AccessType.MASTER) {
			firstText.setText(ResourceIds.proof_of_ownership_info_master_1);
			secondText.setText(getString(ResourceIds.proof_of_ownership_info_master_2));
			thirdText.setText(ResourceIds.proof_of_ownership_info_master_3);
			fourthText.setText(getString(ResourceIds.proof_of_ownership_info_master_4));
			// Visibility is set again here because an earlier non-master emission may have left
			// these views GONE.
			thirdText.setVisibility(View.VISIBLE);
			fourthText.setVisibility(View.VISIBLE);
		} else {
			firstText.setText(ResourceIds.proof_of_ownership_info_guest_1);
			secondText.setText(ResourceIds.proof_of_ownership_info_guest_2);
			thirdText.setVisibility(View.GONE);
			fourthText.setVisibility(View.GONE);
		}
	}

	@Override
	protected int getLayoutResId() {
		return LayoutIds.activity_poo_info;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		firstText = (TextView)findViewById(ViewIds.tv_text_1);
		secondText = (TextView)findViewById(ViewIds.tv_text_2);
		thirdText = (TextView)findViewById(ViewIds.tv_text_3);
		fourthText = (TextView)findViewById(ViewIds.tv_text_4);
		// observeOn moves each emission to the main thread, which bindVehicle needs because it
		// changes views.
		registerDisposable(userStore.getSelectedVehicleState().observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::bindVehicle, timber.log.Timber::d));
	}
}
