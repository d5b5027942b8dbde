/*
 * Shows the inbox messages in a RecyclerView fed by the presenter's observable list. It also wires
 * two chat buttons, a data-state container and a conflict dialog to presenter streams. viewModel
 * is set by InboxFragmentInjector before the fragment is returned. onCreate initialises the
 * presenter from the arguments, onStart forwards to it, and onViewCreated registers it, finds the
 * views, builds the list and subscribes to three streams. Errors on those streams are only logged
 * at debug level through Timber.
 */
package c.c.a.a.w.l.inbox.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.adapter.CompositeAdapter;
import app.ui.dialog.AppDialog;
import app.ui.base.BaseFragment;
import inbox.adapter.InboxMessageAdapter;
import inbox.presenter.InboxPresenter;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DividerDecoration;
import com.ralvadex.dm.lib.features.inbox.models.InboxMessage;

import toothpick.config.Module;

public class InboxFragment extends BaseFragment{

    /**
     * Package-private so InboxFragmentInjector can assign it directly. It must be set before
     * onCreate, which calls init on it.
     */
    InboxPresenter viewModel;
    //UI
    protected DataContainer dataContainer;
    protected RecyclerView messageList;
    protected CompositeAdapter adapter;

    /**
     * Needs messageList and viewModel, so it runs from onViewCreated after the view lookups.
     * Clicked items are cast to InboxMessage, so any other item type in the list would throw on
     * click.
     */
    protected void setupRecyclerView() {
        adapter = new CompositeAdapter();
        adapter.setItems(viewModel.getObservableList());
        adapter.registerRenderer(new InboxMessageAdapter(getContext(), (message, position) -> viewModel.onItemClick((InboxMessage) message)));

        messageList.setHasFixedSize(true);
        messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        messageList.addItemDecoration(new DividerDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Stops touch events from being split across children, so two rows cannot be pressed at
        // the same time.
        messageList.setMotionEventSplittingEnabled(false);
        messageList.setAdapter(adapter);
    }


    /**
     * The presenter, navigator and dealers router this fragment uses are bound in the returned
     * module for the host activity.
     */
    @Override public Module createModule() {
        return getModulesProvider().inboxModule(getBaseActivity());
    }

    /**
     * The dialog has only a dismiss action. A new dialog opens for each true value from
     * getErrorDealer.
     */
    protected void showConflictDialog(){
        AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(getContext());
        builder.setIcon(ContextCompat.getDrawable(getContext(), DrawableIds.ic_big_changing_country));
        builder.setIconColor(ContextCompat.getColor(getContext(), ColorResources.dialog_attention));
        builder.setDescription(getString(ResourceIds.dealer_chat_nsc_conflict_description));

        builder.setPositiveListener((dialog, which) -> dialog.dismiss());
        builder.show();
    }

    public InboxPresenter getViewModel() {
        return viewModel;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Skipped when restoring from saved state, so the arguments reach the presenter only on
        // first creation.
        if (savedInstanceState == null) {
            viewModel.init(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_inbox, container, false);
    }


    @Override public void onStart() {
        super.onStart();
        viewModel.onStart();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        registerViewModel(viewModel);
        Button chatButton = (Button) view.findViewById(ViewIds.chat_btn);
        Button btnChat =  (Button) view.findViewById(ViewIds.btn_chat);
        // Both buttons start the same chat, and their visibility is switched together below.
        btnChat.setOnClickListener(v-> viewModel.startChat());
        chatButton.setOnClickListener(v -> viewModel.startChat());

        dataContainer = (DataContainer) view.findViewById(ViewIds.data_container);
        messageList = (RecyclerView) view.findViewById(ViewIds.list_messages);

        setupRecyclerView();
        // All three subscriptions go to registerDisposable in one call. Their lambdas use the
        // buttons and dataContainer looked up above, so those lookups must come first.
        registerDisposable(
                viewModel.dataState.observe()
                        .subscribe(state -> {
                            dataContainer.setDataState(state);
                        }, timber.log.Timber::d),
                viewModel.getErrorDealer()
                        .subscribe(value -> {
                                    // False values do nothing; the dialog is only closed by its
                                    // own button.
                                    if(value){
                                        showConflictDialog();
                                    }
                                },
                                timber.log.Timber::d),
                viewModel.getShowChatWithDealer()
                        .subscribe(value -> {
                                    // GONE removes the buttons from the layout rather than leaving
                                    // empty space.
                                    chatButton.setVisibility(value ? View.VISIBLE : View.GONE);
                                    btnChat.setVisibility(value ? View.VISIBLE : View.GONE);
                                },
                                timber.log.Timber::d)
        );
    }



}
