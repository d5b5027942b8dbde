/*
 * Extends the history presenter so that the key KEY_POO_NOTIFICATION opens a proof-of-ownership
 * notification fragment. The fragment is registered after the superclass constructor has run.
 */
package com.prisator.telematics.routing;

import app.telematics.history.HistoryPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.prisator.calnevo.presentation.fragments.HondaProofOfOwnershipNotificationFragment;

public class HondaTelematicsNavigator extends HistoryPresenter {

	protected HondaTelematicsNavigator(BaseActivity activity) {
		super(activity);
		putFragmentScreen("KEY_POO_NOTIFICATION", HondaProofOfOwnershipNotificationFragment::new);
	}
}
