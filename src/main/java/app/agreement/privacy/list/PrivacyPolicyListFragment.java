/*
 * Fragment that shows the accepted privacy policies as a vertical list. Once its view exists, it
 * finds the data container and the list, and it connects a CompositeAdapter with a
 * PrivacyPolicyAdapter renderer to the view model's policy list. It also feeds the view model's
 * loading state into the data container. The viewModel field is assigned from outside by the
 * member injector, so it must be set before onViewCreated runs.
 */
package app.agreement.privacy.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.agreement.adapter.PrivacyPolicyAdapter;
import app.agreement.viewmodel.PrivacyPolicyListViewModel;
import app.ui.adapter.CompositeAdapter;
import app.ui.base.BaseFragment;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.features.agreement.model.AcceptedPrivacyPolicy;

public class PrivacyPolicyListFragment extends BaseFragment {

    private DataContainer dataContainer;
    private RecyclerView recyclerView;
    private CompositeAdapter adapter;

    /**
     * Package-private so that PrivacyPolicyListMembersInjector, in the same package, can assign it
     * directly.
     */
    PrivacyPolicyListViewModel viewModel;

    protected void setupRecyclerView() {
        adapter = new CompositeAdapter<>();
        // The view model also goes to the renderer as its ListDataSource, the interface through
        // which it receives onItemClick.
        adapter.setItems(viewModel.getPolicies());
        adapter.registerRenderer(
            new PrivacyPolicyAdapter(
                  AcceptedPrivacyPolicy.class
                , getContext()
                , viewModel
            )
        );
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setMotionEventSplittingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_privacypolicy_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataContainer = view.findViewById(ViewIds.dataContainer);
        recyclerView = view.findViewById(ViewIds.list);
        // Runs after both findViewById calls because setupRecyclerView uses recyclerView. The
        // state subscription is registered so that it is disposed with the fragment's other
        // disposables.
        setupRecyclerView();
        registerDisposable(
            viewModel.dataState.observe()
            .subscribe(dataContainer::setDataState)
        );
    }
}
