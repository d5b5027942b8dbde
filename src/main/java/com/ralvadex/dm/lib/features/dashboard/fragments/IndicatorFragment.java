/*
 * Renders the indicator detail screen. onViewCreated reads INDICATOR_TYPE from the arguments and
 * builds an IndicatorTitleViewModel for it. It binds the view model to the inflated layout,
 * registers it with the hosting activity, titles the toolbar from it and logs an opening event.
 * onStart then calls init on that view model. The toolbar's back icon logs a second event and
 * finishes the hosting activity.
 */
package com.ralvadex.dm.lib.features.dashboard.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;
import app.ui.binding.FragmentIndicatorBinding;

import com.ralvadex.dm.lib.features.dashboard.IndicatorTitleViewModel;

import java.util.Objects;

public class IndicatorFragment extends BaseFragment {

	/**
	 * Created in onViewCreated; onStart and setupToolbar depend on that having run first.
	 */
	private IndicatorTitleViewModel indicatorViewModel;

	/**
	 * The bundle becomes the fragment's arguments as given; IndicatorActivity passes its whole
	 * intent extras here.
	 */
	public static IndicatorFragment newInstance(Bundle bundle) {
		IndicatorFragment indicatorFragment = new IndicatorFragment();
		indicatorFragment.setArguments(bundle);
		return indicatorFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.fragment_indicator, container, false);
	}

	@Override
	public void onStart() {
		super.onStart();
		indicatorViewModel.init();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Stays 0 when there are no arguments; Bundle.getInt also returns 0 when the key is
		// absent.
		int indicatorType = 0;

		if (getArguments() != null) {
			indicatorType = getArguments().getInt("INDICATOR_TYPE");
		}

		indicatorViewModel = new IndicatorTitleViewModel(getBaseActivity(), indicatorType);
		FragmentIndicatorBinding.bind(view).setIndicatorViewModel(indicatorViewModel);

		getBaseActivity().registerViewModel(indicatorViewModel);
		// Must run after the view model exists, because the toolbar title is read from it.
		setupToolbar((Toolbar) view.findViewById(ViewIds.toolbar));

		analytics.logEvent(ResourceIds.Dashboard_Indicator_ScreenOpened);
	}

	private void setupToolbar(Toolbar toolbar) {
		toolbar.setTitle(indicatorViewModel.getTitle());
		toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
		toolbar.setNavigationOnClickListener(view -> {
			analytics.logEvent(ResourceIds.Dashboard_Indicator_BackButtonPushed);
			// requireNonNull throws immediately if the fragment is no longer attached when the
			// click arrives.
			Objects.requireNonNull(getActivity()).finish();
		});
	}
}
