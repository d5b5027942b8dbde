/*
 * Shows a searchable list of employees under a titled toolbar and passes a tapped employee to the
 * view model. EmployeeListFragmentInjector supplies viewModel. onViewCreated builds the toolbar,
 * search field and list, and forwards data states to a DataContainer. The query text reaches the
 * view model on each start and on each submitted search, but not while the user is typing.
 */
package employees.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.sticky.title.TitleAdapter;
import app.ui.base.BaseFragment;

import app.employee.detail.adapters.EmployeeMasterBinder;

import app.ui.adapter.CompositeAdapter;
import app.employee.detail.EmployeeListViewModel;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.commons.ui.DividerDecoration;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;

import timber.log.Timber;

public class EmployeeListFragment extends BaseFragment {

    /**
     * Package-private for EmployeeListFragmentInjector, and it must be set before onViewCreated
     * reads it.
     */
    EmployeeListViewModel viewModel;

    private Toolbar toolbar;
    private SearchView searchView;

    private DataContainer dataContainer;
    private RecyclerView listView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_employees_list, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // searchView is assigned only in setupToolbar, which onViewCreated reaches before onStart
        // runs. The view model receives whatever text the field holds each time the fragment
        // starts.
        viewModel.setQuery(searchView.getQuery());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        registerViewModel(viewModel);

        toolbar = view.findViewById(ViewIds.toolbar);
        listView = view.findViewById(ViewIds.list_items);

        dataContainer = view.findViewById(ViewIds.data_container);

        setupToolbar();
        setupList();

        registerDisposable(
                viewModel.getDataState()
                        .subscribe(this::showDataState, error -> Timber.e(error))
        );
    }

    // ---------------------------------------------------------------------------------------------
    // VIEW SETUP
    // ---------------------------------------------------------------------------------------------

    protected void setupToolbar() {

        toolbar.setTitle(ResourceIds.title_contact_book);
        // The subtitle is read once here and this fragment never refreshes it.
        toolbar.setSubtitle(viewModel.getSubtitle());
        toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        toolbar.inflateMenu(MenuIds.activity_masters);

        MenuItem searchItem = toolbar.getMenu().findItem(ViewIds.action_search);
        // The action view is cast to the appcompat SearchView, so the menu item must declare that
        // class as its action view or the cast fails.
        searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves text changes to SearchView's default handling, and
                // nothing reaches the view model while typing.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                viewModel.setQuery(query);
                // Returning true marks the submit as handled, so SearchView skips its own default
                // submit action.
                return true;
            }
        });
    }

    protected void setupList() {

        CompositeAdapter adapter = new CompositeAdapter();
        adapter.setItems(viewModel.getList());
        adapter.registerRenderer(new TitleAdapter(getContext()));
        adapter.registerRenderer(new EmployeeMasterBinder(getContext(), (item, position) -> {
            // The cast assumes this binder only reports EmployeeSearchItem rows; any other item
            // type would throw ClassCastException.
            viewModel.selectEmployee((EmployeeSearchItem) item);
        }));

        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(new DividerDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Turning off motion-event splitting stops touches on two rows from being dispatched
        // separately, so two employees cannot be tapped at once.
        listView.setMotionEventSplittingEnabled(false);
        listView.setAdapter(adapter);

    }

    // ---------------------------------------------------------------------------------------------
    // VIEW UPDATE
    // ---------------------------------------------------------------------------------------------

    protected void showDataState(DataState dataState) {
        // Passes the state straight on; how each state looks is left to the DataContainer.
        dataContainer.setDataState(dataState);
    }
}
