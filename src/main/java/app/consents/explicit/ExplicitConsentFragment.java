/*
 * Shows the consent list and drives it from ConsentsViewModel, which the injector assigns before
 * the fragment is used. The view subscribes to the model's data state and loading flag and feeds
 * the model's observable list to a composite adapter. The rows are Consent switches plus one
 * accept item that calls back into the model. The model must be set before onCreate and
 * onViewCreated run, and the adapter is created in onViewCreated, which onResume depends on.
 */
package app.consents.explicit;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.adapter.CompositeAdapter;
import app.consents.adapter.ConsentItem;
import app.consents.adapter.ItemBinding;
import app.ui.base.BaseFragment;
import app.navigation.ScreenPresenter;
import app.consents.adapter.ConsentsAdapter;
import app.consents.viewmodel.ConsentsViewModel;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.consents.models.Consent;
import com.ralvadex.dm.lib.features.news.ui.ListDividerDecoration;

public class ExplicitConsentFragment extends BaseFragment {

    private DataContainer dataContainer;

    ConsentsViewModel viewModel;

    ScreenPresenter router;

    protected RecyclerView consentsList;

    protected CompositeAdapter adapter;

    public ConsentsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerViewModel(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_explicit_consent, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dataContainer = (DataContainer) view.findViewById(ViewIds.data_container);

        // loadingSubject is a BehaviorSubject that starts at false, so this subscription calls
        // showProgress(false) at once and hides any open dialog.
        registerDisposable(
                viewModel.getDataState().subscribe(this::showDataState),
                viewModel.getLoading().subscribe(this::showProgress)
        );

        consentsList = (RecyclerView) view.findViewById(ViewIds.rv_consents);

        setupRecyclerView();
    }

    protected void showDataState(DataState state) {
        dataContainer.setDataState(state);
    }

    /**
     * Returns without doing anything when there is no activity, or when the activity has no
     * dialog, so emissions while detached have no effect.
     */
    protected void showProgress(Boolean visible) {
        if(getBaseActivity() == null) return;

        Dialog progress = getBaseActivity().getProgressDialog();
        if(progress == null) return;

        if(visible)
            progress.show();
        else
            progress.hide();
    }

    protected void setupRecyclerView() {
        adapter = new CompositeAdapter();
        // The items are the Consent entries followed by the single accept item that the view model
        // appends.
        adapter.setItems(viewModel.getObservableList());

        // Each renderer handles one item class: ConsentsAdapter handles Consent, and ItemBinding
        // handles ConsentItem, whose callback runs onAcceptButtonClick.
        adapter.registerRenderer(new ConsentsAdapter(Consent.class, getContext()));
        adapter.registerRenderer(
                new ItemBinding(
                        ConsentItem.class,
                        getContext(),
                        () -> viewModel.onAcceptButtonClick()
                )
        );

        consentsList.setHasFixedSize(false);
        consentsList.setLayoutManager(new LinearLayoutManager(getContext()));
        consentsList.addItemDecoration(new ListDividerDecoration(getContext()));
        // With splitting disabled, touches are not split among different rows, so two rows cannot
        // be operated by separate fingers at the same time.
        consentsList.setMotionEventSplittingEnabled(false);
        consentsList.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The model sets every consent's value and default to false here.
        viewModel.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // adapter is non-null here because onViewCreated runs before onResume; the rows are
        // refreshed after onPause has reset the values.
        adapter.onListChanged();
    }
}
