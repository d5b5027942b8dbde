/*
 * Shows one health report as a list of overall state, layout items and report categories, with a
 * back toolbar. The injected ReportPresenter supplies the items and the actual-report flag and
 * handles every user action. For the actual report, the toolbar also gets a menu with rescan and
 * history, and the presenter's scan-availability stream shows or hides the rescan item. The
 * presenter's streams drive the data container state, a progress overlay on the host activity and
 * a generic error dialog. Archived reports also log an analytics event when opened.
 */
package app.health.check;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.LayoutIds2;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.adapter.CompositeAdapter;
import app.analytics.AnalyticsTracker;
import app.ui.base.BaseFragment;
import app.health.HealthErrorDialog;
import app.health.adapter.HealthLayoutAdapter;
import app.health.adapter.HealthReportCategoryAdapter;
import app.health.adapter.HealthStateAdapter;
import app.health.check.presenter.ReportPresenter;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState;

import timber.log.Timber;

public class HealthCheckFragment extends BaseFragment {
	/**
	 * Both fields are package-private so HealthCheckMembersInjector can assign them before the
	 * view is created.
	 */
	ReportPresenter viewModel;

	AnalyticsTracker analytics;

	private Toolbar toolbar;
	private DataContainer dataContainer;
	private RecyclerView recyclerView;
	/**
	 * Stays null for archived reports, because the menu that holds the rescan item is only
	 * inflated for the actual report.
	 */
	protected ActionMenuItemView rescanMenuItem;

	protected void setupRecyclerView() {
		CompositeAdapter adapter = new CompositeAdapter();
		// The flag from the presenter decides how the state renderer draws. Its click callback
		// ignores the report and asks the presenter to choose a dealer.
		adapter.registerRenderer(new HealthStateAdapter(getContext(), (report) -> {
			viewModel.chooseDealer();
		}, viewModel.isActualReport()));
		adapter.registerRenderer(new HealthLayoutAdapter(getContext()));
		adapter.registerRenderer(new HealthReportCategoryAdapter(getContext(), (category) -> {
			viewModel.openReportCategory(category);
		}));
		adapter.setItems(viewModel.getList());

		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setMotionEventSplittingEnabled(false);
		recyclerView.setAdapter(adapter);
	}

	protected void setupToolbar() {
		// The actual report is titled as the health check. Any other report is titled as a health
		// report.
		if (viewModel.isActualReport()) {
			toolbar.setTitle(ResourceIds.settings_health_check);
		} else {
			toolbar.setTitle(ResourceIds.title_health_report);
		}

		toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
		toolbar.setNavigationOnClickListener((v) -> {
			if (getActivity() != null) {
				getActivity().onBackPressed();
			}
		});

		// Archived reports stop here, so they get no menu and no click listener, and
		// rescanMenuItem stays null.
		if (!viewModel.isActualReport()) {
			return;
		}

		toolbar.inflateMenu(LayoutIds2.activity_health_check);
		toolbar.setOnMenuItemClickListener((item) -> {
			// Returns true for the two handled items. Any other item returns false, so the click
			// is not consumed.
			if (item.getItemId() == ViewIds.action_rescan) {
				viewModel.startScan();
				return true;
			} else if (item.getItemId() == ViewIds.action_history) {
				viewModel.onClickHistory();
				return true;
			}

			return false;
		});

		// The rescan item view is kept so the scan-availability stream can toggle it later.
		rescanMenuItem = (ActionMenuItemView) toolbar.findViewById(ViewIds.action_rescan);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.fragment_health_check, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The fields are looked up and the toolbar is set up before the subscriptions. This way
		// rescanMenuItem already exists when scan availability first arrives.
		registerViewModel(viewModel);
		toolbar = view.findViewById(ViewIds.toolbar);
		dataContainer = view.findViewById(ViewIds.dataContainer);
		recyclerView = view.findViewById(ViewIds.recyclerView);

		// Retry is handed to the presenter. The data container presumably hosts this button for
		// its error state.
		view.findViewById(ViewIds.retryButton).setOnClickListener((v) -> {
			viewModel.retry();
		});

		setupToolbar();
		setupRecyclerView();

		// All four subscriptions go to the base fragment's disposable handling. Errors in the
		// data-state stream are only logged.
		registerDisposable(
			viewModel.getDataState().subscribe(this::showDataState, Timber::d),
			viewModel.getProgressEvent().subscribe(this::showProgress),
			viewModel.getErrorSubj().subscribe(this::showError),
			viewModel.getScanAvailable().subscribe(this::setRescanVisible)
		);

		if (!viewModel.isActualReport()) {
			analytics.logEvent(ResourceIds.HealthCheck_Archive_ItemOpened);
		}
	}

	/**
	 * Skipped when no base activity is attached, since the progress dialog belongs to the
	 * activity.
	 */
	protected void showProgress(boolean visible) {
		if (getBaseActivity() != null) {
			getBaseActivity().getProgressDialog().setProgressVisible(visible);
		}
	}

	protected void showDataState(DataState state) {
		dataContainer.setDataState(state);
	}

	/**
	 * The throwable is not shown. Every error opens the same generic health error dialog.
	 */
	protected void showError(Throwable error) {
		HealthErrorDialog.showErrorDialog(getContext());
	}

	protected void setRescanVisible(boolean visible) {
		// The null check covers archived reports, where the menu was never inflated.
		if (rescanMenuItem != null) {
			rescanMenuItem.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
}
