/*
 * Shows one employee's details, contact buttons and rating history in a list, under a toolbar with
 * a back button and a rate action whose visibility the view model controls.
 * EmployeeInfoFragmentInjector fills viewModel before the fragment is used. onViewCreated then
 * finds the views, builds the toolbar and the list, and subscribes to the view model's streams.
 * onStart asks the view model to load. Taps on rate, call and email go to the view model, and this
 * fragment only updates the progress bar and the menu item's visibility.
 */
package employees.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ViewIds;
import app.sticky.title.TitleAdapter;
import app.ui.base.BaseFragment;

import app.ui.adapter.CompositeAdapter;
import app.employee.detail.adapters.ContactButtonsBinder;
import app.employee.detail.adapters.EmployeeInfoBinder;
import app.employee.detail.adapters.RatingHistoryBinder;
import app.employee.detail.EmployeeInfoViewModel;

import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.commons.ui.DividerDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class EmployeeInfoFragment extends BaseFragment {

    /**
     * Package-private so the injector in the same package can assign it. It must be set before
     * onViewCreated runs, because that method passes it to registerViewModel and reads from it.
     */
    EmployeeInfoViewModel viewModel;

    private Toolbar toolbar;
    private MenuItem menuItem;
    private RecyclerView listView;
    private ContentLoadingProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_employee_info, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so each return to this screen asks the view
        // model to load again.
        viewModel.load();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        registerViewModel(viewModel);

        toolbar = view.findViewById(ViewIds.toolbar);
        listView = view.findViewById(ViewIds.list_items);
        progressBar = view.findViewById(ViewIds.prg_loading);

        setupToolbar();
        setupList();

        // Each emitted state toggles the progress bar, and errors are only logged; the
        // subscription goes to registerDisposable like the others made here.
        registerDisposable(
                viewModel.getDataState()
                        .subscribe(this::showLoadingState, error -> Timber.e(error))
        );
    }

    // ---------------------------------------------------------------------------------------------
    // VIEW SETUP
    // ---------------------------------------------------------------------------------------------

    protected void setupToolbar() {
        toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        toolbar.inflateMenu(MenuIds.activity_master_info);

        // The rate item starts hidden and appears only once observeActionVisible emits true.
        menuItem = toolbar.getMenu().findItem(ViewIds.action_rate);
        menuItem.setVisible(false);
        toolbar.setOnMenuItemClickListener(
                item -> {
                    // Any other item id returns false, so the click stays unhandled and the
                    // toolbar can pass it on.
                    if (item.getItemId() == ViewIds.action_rate) {
                        viewModel.rate();
                        return true;
                    }
                    return false;
                }
        );

        // Moved to the main thread before setActionVisible changes the menu item.
        registerDisposable(viewModel.observeActionVisible()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setActionVisible, error -> Timber.e(error))
        );
    }

    protected void setupList() {

        CompositeAdapter adapter = new CompositeAdapter();
        adapter.setItems(viewModel.getList());
        adapter.registerRenderer(new EmployeeInfoBinder(getContext()));
        // The first listener serves the call button and the second serves email; each one only
        // forwards to the view model.
        adapter.registerRenderer(new ContactButtonsBinder(getContext(), v -> {
            viewModel.call();
        }, v -> {
            viewModel.email();
        }));
        adapter.registerRenderer(new TitleAdapter(getContext()));
        adapter.registerRenderer(new RatingHistoryBinder(getContext()));

        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(new DividerDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Turning off motion-event splitting stops touches on two different rows from being
        // dispatched separately, so two rows cannot be pressed at the same time.
        listView.setMotionEventSplittingEnabled(false);
        listView.setAdapter(adapter);
    }

    // ---------------------------------------------------------------------------------------------
    // VIEW UPDATE
    // ---------------------------------------------------------------------------------------------

    protected void showLoadingState(DataState dataState) {
        progressBar.setVisibility(dataState == DataState.LOADING ? View.VISIBLE : View.GONE);
    }

    protected void setActionVisible(boolean isVisible) {
        // Guards against a call made before setupToolbar has looked up the item.
        if (menuItem != null)
            menuItem.setVisible(isVisible);
    }
}
