/*
 * Runs the car settings screen: a toolbar, a location-tracking switch, a valet-mode setting and
 * data-bound filter buttons, all driven by the injected RccSettingsViewModel. onViewCreated binds
 * the views and subscribes to the view model's streams, and each stream routes one kind of update
 * to a show or set method. Lifecycle order puts these subscriptions in place before onStart calls
 * viewModel.init. When the loaded stream emits true, the fragment asks for fine location
 * permission, and only a grant turns valet mode on. Category labels come from two parallel arrays
 * whose positions must match.
 */
package app.car.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.Toolbar;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.permission.Permissions;
import app.permission.PermissionResult;
import app.ui.base.BaseFragment;
import app.core2.AppPreferences;
import app.ui.binding.FilterButtonsBinding;
import app.inbox.settings.RccSettingsViewModel;

import com.ralvadex.dm.lib.features.rcc.models.Category;
import com.ralvadex.dm.lib.features.rcc.models.ReportingPeriod;
import com.ralvadex.dm.lib.features.settings.ui.SettingLayout;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.SettingExpandableLayout;
import com.ralvadex.dm.lib.features.telematics.ui.FilterButton;

import timber.log.Timber;

public class CarSettingsFragment extends BaseFragment {

	/**
	 * Package-private so CarSettingsInjector, in the same package, can assign it; it must be set
	 * before onViewCreated or onStart dereference it.
	 */
	RccSettingsViewModel viewModel;
	FilterButtonsBinding binding;

	/**
	 * Parallel to categoryNameIds: index i here is labelled by index i there. Adding a category
	 * means inserting into both arrays at the same position, or dialog rows and button labels will
	 * point at the wrong category.
	 */
	private final Category[] categories = new Category[] {
			Category.Private,
			Category.Business
	};

	private final int[] categoryNameIds = new int[] {
			ResourceIds.category_private,
			ResourceIds.category_business
	};

	private FilterButton tripsButton;
	private SettingLayout locationTrackingSetting;
	private SettingExpandableLayout valetModeSetting;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.fragment_car_settings, container, false);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so returning to the screen from the background calls init again.
		viewModel.init();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Toolbar toolbar = view.findViewById(ViewIds.toolbar);
		toolbar.setTitle(ResourceIds.settings_car);
		toolbar.setNavigationOnClickListener(view1 -> getActivity().onBackPressed());

		locationTrackingSetting = view.findViewById(ViewIds.setting_location_tracking);
		valetModeSetting = view.findViewById(ViewIds.setting_valet_mode);

		registerViewModel(viewModel);
		// The cast needs the inflated layout to be a data-binding layout that generates
		// FilterButtonsBinding; otherwise it throws ClassCastException.
		binding = (FilterButtonsBinding) androidx.databinding.DataBindingUtil.bind(view);
		binding.setViewModel(viewModel);

		tripsButton = view.findViewById(ViewIds.btn_trips);

		// Every subscription is registered as a disposable so it ends with the fragment; the
		// Timber::a handler receives errors.
		registerDisposable(
				viewModel.readyStream().subscribe(event -> showCategoryDialog(), Timber::d),
				viewModel.defaultCategoryStream().subscribe(this::showCategory, Timber::d),
				viewModel.locationTrackingStream().subscribe(this::setLocationTrackingChecked, Timber::d),
				viewModel.reportingPeriodStream().subscribe(this::showReportingPeriod, Timber::d),
				viewModel.loadedStream().subscribe(this::requestLocationPermission, Timber::d)
		);
	}

	/**
	 * With true, it requests the permission. GRANTED turns valet mode on. BLOCKED_OR_NEVER_ASKED,
	 * while preferences still allow asking, switches the toggle off and shows a three-step guide
	 * to enabling location in system settings. Any other result only switches the toggle off. With
	 * false, it turns valet mode off without asking.
	 */
	protected void requestLocationPermission(boolean loaded) {
		if (loaded) {
			registerDisposable(
					Permissions.requestPermission(getBaseActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
							.subscribe(status -> {
								if (status == PermissionResult.GRANTED) {
									viewModel.toggleValetMode(true);
								} else if (status == PermissionResult.BLOCKED_OR_NEVER_ASKED && AppPreferences.canAskLocationPermission(getBaseActivity())) {
									// The toggle is cleared in the UI so it does not show valet
									// mode as on while the permission is missing.
									valetModeSetting.setToggle(false);

									Permissions.newPermissionDialog(
											getString(ResourceIds.location_prompt_title),
											getString(ResourceIds.location_prompt_text),
											Pair.create(DrawableIds.ic_native_settings_grey, getString(ResourceIds.location_prompt_step1)),
											Pair.create(DrawableIds.ic_location_grey, getString(ResourceIds.location_prompt_step2)),
											Pair.create(DrawableIds.ic_native_switcher, getString(ResourceIds.location_prompt_step3))
									).show(getBaseActivity().getSupportFragmentManager(), "tag");
								} else {
									valetModeSetting.setToggle(false);
								}
							})
			);

		} else {
			viewModel.toggleValetMode(false);
		}
	}

	/**
	 * The change listener is installed again on each emission and forwards user toggles to
	 * updateLocationTracking. The trips button is visible only while tracking is checked.
	 */
	protected void setLocationTrackingChecked(boolean isChecked) {
		locationTrackingSetting.setChecked(isChecked);
		updateLocationDescription(isChecked);
		locationTrackingSetting.setOnCheckedChangeListener((buttonView, isChecked1) -> viewModel.updateLocationTracking(isChecked1));

		int visibility = isChecked ? View.VISIBLE : View.GONE;
		tripsButton.setVisibility(visibility);
	}

	protected void showCategoryDialog() {

		// Labels are built in array order, so dialog row index equals category index. For example,
		// tapping row 1 selects categories[1], which is Business.
		String[] categoryNameList = new String[categoryNameIds.length];
		for (int i = 0; i < categoryNameIds.length; i++) {
			categoryNameList[i] = getString(categoryNameIds[i]);
		}

		Context context = getContext();
		ArrayAdapter<String> adapter = new ArrayAdapter<>(context, LayoutIds.dialog_list_item, categoryNameList);

		new AlertDialog.Builder(getContext())
				.setTitle(ResourceIds.category_title)
				.setNegativeButton(ResourceIds.cancel, (dialog, which) -> dialog.dismiss())
				.setAdapter(adapter, (dialog, which) -> viewModel.selectDefaultCategory(categories[which]))
				.show();
	}

	protected void showReportingPeriod(ReportingPeriod reportingPeriod) {
		// The label is the string resource that ReportingPeriod.getStringResId returns for the
		// emitted period.
		binding.filterButton1.setValueText(ReportingPeriod.getStringResId(reportingPeriod));
	}

	protected void showCategory(Category category) {
		// Linear search over the parallel arrays. For Private, index 0 matches and
		// category_private is shown. A category that is not in the array, including null, leaves
		// the button text unchanged.
		for (int i = 0; i < categories.length; i++) {
			if (categories[i].equals(category)) {
				tripsButton.setValueText(categoryNameIds[i]);
			}
		}
	}

	/**
	 * Chooses the on or off description to match the switch state; setLocationTrackingChecked
	 * calls it each time that state is emitted.
	 */
	protected void updateLocationDescription(boolean isChecked) {
		locationTrackingSetting.setDescriptionText(
				isChecked ?
						getString(ResourceIds.opt_out_location_tracking_description_on) :
						getString(ResourceIds.opt_out_location_tracking_description_off)
		);
	}
}
