/*
 * Shows the details of one health category: a toolbar with the category title and a back arrow,
 * and a list. A view model injected from outside supplies the list items and the title.
 * onViewCreated looks up the views, then sets up the toolbar and the list. Those lookups must come
 * first because both setup methods use the fields.
 */
package app.health.check;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.adapter.CompositeAdapter;
import app.sticky.title.TitleAdapter;
import app.ui.base.BaseFragment;
import app.health.adapter.HealthCategoryAdapter;
import health.ui.currentissue.CurrentIssueAdapter;
import health.ui.pastissue.LoadPastIssuesAdapter;
import health.ui.pastissue.PreviousIssueAdapter;
import app.health.check.presenter.HealthCategoryViewModel;

import com.ralvadex.dm.lib.commons.ui.DividerDecoration;

public class HealthCategoryDetailsFragment extends BaseFragment {
	/**
	 * Package-private so the members injector can assign it. It is null until injection runs.
	 */
	HealthCategoryViewModel categoryDetailsViewModel;

	private Toolbar toolbar;
	private RecyclerView recyclerView;

	protected void setupRecyclerView() {

		// The composite adapter picks a renderer for each item type. Each item from getList needs
		// one of these five registered renderers to be displayed.
		CompositeAdapter adapter = new CompositeAdapter();
		adapter.registerRenderer(new HealthCategoryAdapter(getContext()));
		adapter.registerRenderer(new CurrentIssueAdapter(getContext()));
		adapter.registerRenderer(new PreviousIssueAdapter(getContext()));
		adapter.registerRenderer(new LoadPastIssuesAdapter(getContext()));
		adapter.registerRenderer(new TitleAdapter(getContext()));
		// Items are set once here, when the view is created.
		adapter.setItems(categoryDetailsViewModel.getList());

		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new DividerDecoration(getContext(), LinearLayoutManager.VERTICAL));
		// Disabling motion-event splitting keeps a second finger from touching another row at the
		// same time.
		recyclerView.setMotionEventSplittingEnabled(false);
		recyclerView.setAdapter(adapter);
	}

	protected void setupToolbar() {
		toolbar.setTitle(categoryDetailsViewModel.getCapitalizedTitle());

		toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
		toolbar.setNavigationOnClickListener((v) -> {
			// The activity can be null once the fragment is detached, so back navigation is
			// skipped then.
			if (getActivity() != null) {
				getActivity().onBackPressed();
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.fragment_health_category_details, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The view model is registered with the base fragment before any of its data is read.
		registerViewModel(categoryDetailsViewModel);

		toolbar = view.findViewById(ViewIds.toolbar);
		recyclerView = view.findViewById(ViewIds.recyclerView);

		setupToolbar();
		setupRecyclerView();
	}
}
