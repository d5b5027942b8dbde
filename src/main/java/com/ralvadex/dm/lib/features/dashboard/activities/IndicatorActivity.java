/*
 * Shows one indicator detail screen. The launching intent's extras go unchanged to an
 * IndicatorFragment placed in the container view. The activity closes itself when no
 * INDICATOR_TYPE extra is present.
 */
package com.ralvadex.dm.lib.features.dashboard.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dashboard.fragments.IndicatorFragment;

public class IndicatorActivity extends BaseActivity {

	@Override
	protected int getLayoutResId() {
		return LayoutIds.activity_indicator;
	}

	@Override
	protected boolean hasToolbar() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The null checks guard against a missing intent or extras bundle. Finishing when the key
		// is absent keeps the fragment from falling back to type 0.
		if (getIntent() != null && getIntent().getExtras() != null
				&& getIntent().hasExtra("INDICATOR_TYPE")) {
			showIndicatorFragment(getIntent().getExtras());
		} else {
			finish();
		}
	}

	private void showIndicatorFragment(Bundle bundle) {
		// replace rather than add, so the container holds only this fragment.
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(ViewIds.container, IndicatorFragment.newInstance(bundle));
		fragmentTransaction.commit();
	}
}
