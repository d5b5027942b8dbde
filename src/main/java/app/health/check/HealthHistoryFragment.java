/*
 * Lists past health reports with a toolbar that has a back arrow and a date-filter menu item. The
 * injected history view model supplies the items, handles report selection and filter clicks, and
 * publishes the data state and whether a filter is active. Views are looked up and set up before
 * the subscriptions. Report loading starts only after the subscriptions are in place. The filter
 * icon swaps between plain and picked calendar drawables to reflect the filter state.
 */
package app.health.check;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.LayoutIds2;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.adapter.CompositeAdapter;
import app.ui.base.BaseFragment;
import app.health.adapter.HealthReportAdapter;
import app.health.check.presenter.HealthReportHistoryViewModel;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState;

import timber.log.Timber;

public class HealthHistoryFragment extends BaseFragment {
	/**
	 * Package-private so HealthHistoryMembersInjector can assign it. It is null until then.
	 */
	HealthReportHistoryViewModel viewModel;

	private Toolbar toolbar;
	private DataContainer dataContainer;
	private RecyclerView recyclerView;
	/**
	 * Kept from the inflated menu so updateFilterIcon can swap its icon. It can be null if the
	 * item view is not found.
	 */
	private ActionMenuItemView filterMenuItem;

	private void setupRecyclerView() {
		CompositeAdapter adapter = new CompositeAdapter();
		// Each row's click passes its report to the view model, which decides what selecting it
		// does.
		adapter.registerRenderer(new HealthReportAdapter(getContext(), (report) -> viewModel.onReportSelected(report)));
		adapter.setItems(viewModel.getList());

		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setMotionEventSplittingEnabled(false);
		recyclerView.setAdapter(adapter);
	}

	protected void setupToolbar() {
		toolbar.setTitle(ResourceIds.title_health_history);

		toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
		toolbar.setNavigationOnClickListener((v) -> {
			if (getActivity() != null) {
				getActivity().onBackPressed();
			}
		});

		toolbar.inflateMenu(LayoutIds2.health_history);
		toolbar.setOnMenuItemClickListener((item) -> {
			// The filter item is handled by the view model. Any other item falls through to the
			// fragment's standard options-item handling.
			if (item.getItemId() == ViewIds.action_filter) {
				viewModel.onFilterClicked();
				return true;
			}
			return super.onOptionsItemSelected(item);
		});

		filterMenuItem = (ActionMenuItemView) toolbar.findViewById(ViewIds.action_filter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Logs the archive screen-opened event each time the view is created, so recreating the
		// view logs it again.
		analytics.logEvent(ResourceIds.HealthCheck_Archive_ScreenOpened);
		return inflater.inflate(LayoutIds.fragment_health_history, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		registerViewModel(viewModel);
		toolbar = view.findViewById(ViewIds.toolbar);
		dataContainer = view.findViewById(ViewIds.dataContainer);
		recyclerView = view.findViewById(ViewIds.recyclerView);

		setupToolbar();
		setupRecyclerView();

		// Filter state and data state subscriptions go to the base fragment's disposable handling.
		// Data-state errors are only logged.
		registerDisposable(
			viewModel.getFilterState().subscribe(this::updateFilterIcon),
			viewModel.getDataState().subscribe(this::showDataState, Timber::d)
		);

		// Loading starts last, once the fragment is already subscribed to the resulting states.
		viewModel.loadReports();
	}

	protected void showDataState(DataState state) {
		dataContainer.setDataState(state);
	}

	/**
	 * ActionMenuItemView is a restricted appcompat class, hence the lint suppression for calling
	 * setIcon on it.
	 */
	@SuppressLint("RestrictedApi")
	private void updateFilterIcon(boolean filterEnabled) {
		// Skipped when the menu item view was not found or the fragment has no context.
		if (filterMenuItem != null && getContext() != null) {
			int icon = filterEnabled ? DrawableIds.ic_calendar_picked : DrawableIds.ic_calendar;
			filterMenuItem.setIcon(ContextCompat.getDrawable(getContext(), icon));
		}
	}
}
