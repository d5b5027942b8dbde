/*
 * Inbox screen bound to HondaInboxViewModel: two chat buttons, a message list fed from the view
 * model's observable list, and streams for data state, dealer conflicts, chat visibility, deletion
 * and row refresh. Deleting is a round trip: a swipe calls deleteMessage, the view model emits the
 * message on its delete subject, and the fragment shows a dialog whose buttons call removeMessage
 * or dismissRemoving. onViewCreated must assign dataContainer and messageList before
 * setupRecyclerView, which uses them. The casts assume getViewModel returns a HondaInboxViewModel.
 */
package com.prisator.inbox.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CompositeAdapter;
import app.ui.dialog.AppDialog;
import c.c.a.a.w.l.inbox.ui.InboxFragment;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DividerDecoration;
import com.ralvadex.dm.lib.commons.ui.SwipeDeleteCallback;
import com.ralvadex.dm.lib.features.inbox.models.InboxMessage;
import com.prisator.inbox.ui.HondaInboxRenderer;
import com.prisator.inbox.viewmodels.HondaInboxViewModel;
import com.prisator.mapbox.R;

import timber.log.Timber;

public class HondaInboxFragment extends InboxFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registers the view model before any of its streams are subscribed below.
        registerViewModel(getViewModel());

        Button btnStartChat = view.findViewById(R.id.chat_btn);
        Button btnChat = view.findViewById(R.id.btn_chat);
        // Both buttons start the same chat; they differ only in layout position.
        btnChat.setOnClickListener(v -> getViewModel().startChat());
        btnStartChat.setOnClickListener(v -> getViewModel().startChat());

        dataContainer = view.findViewById(R.id.data_container);
        messageList = view.findViewById(R.id.list_messages);

        setupRecyclerView();
        // All six subscriptions are handed over in a single registerDisposable call; the first
        // three log errors with Timber.d.
        registerDisposable(
                getViewModel().dataState.observe().subscribe(state -> dataContainer.setDataState(state), Timber::d),
                getViewModel().getErrorDealer().subscribe(error -> {
                    // Only a true value opens the conflict dialog; false is ignored.
                    if (error) showConflictDialog();
                }, Timber::d),
                getViewModel().getShowChatWithDealer().subscribe(showChat -> {
                   // One flag drives both buttons, so they are always shown or hidden together.
                   btnStartChat.setVisibility(showChat ? View.VISIBLE : View.GONE);
                   btnChat.setVisibility(showChat ? View.VISIBLE : View.GONE);
                }, Timber::d),
                ((HondaInboxViewModel) getViewModel()).getDeleteSubj().subscribe(this::showRemoveDialog),
                ((HondaInboxViewModel) getViewModel()).getMessageRemovedSubj().subscribe(pos -> {
                    // The row is already gone from the adapter: the view model removed it from the
                    // shared ObservableList, whose listener is this adapter.
                }),
                ((HondaInboxViewModel) getViewModel()).getUpdateItemUISubj().subscribe(pos -> {
                    // Negative positions are skipped, so a value such as -1 triggers no row
                    // refresh.
                    if ( pos >= 0) {
                        adapter.notifyItemChanged(pos);
                    }
                }));
    }

    @Override
    protected void setupRecyclerView() {
        // The adapter holds the view model's own observable list, so removals there update rows
        // without a manual notify.
        adapter = new CompositeAdapter<>();
        adapter.setItems(getViewModel().getObservableList());
        // Taps are forwarded to onItemClick with the item cast to InboxMessage, which assumes
        // every rendered item is one.
        adapter.registerRenderer(new HondaInboxRenderer(getContext(), (item, position) -> {
            getViewModel().onItemClick((InboxMessage) item);
        }));

        messageList.setHasFixedSize(true);
        messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        messageList.addItemDecoration(new DividerDecoration(getContext(), 1));
        // Disabling motion event splitting keeps a touch from being split across several rows at
        // once.
        messageList.setMotionEventSplittingEnabled(false);
        messageList.setAdapter(adapter);

        // A swipe only starts deleteMessage; the row leaves the list only if the view model
        // removes it after the dialog.
        SwipeDeleteCallback.SwipeActionListener swipeActions = new SwipeDeleteCallback.SwipeActionListener() {
            @Override
            public void onItemSwiped(int position) {
                ((HondaInboxViewModel)getViewModel()).deleteMessage(position);
            }

            @Override
            public boolean canSwipeItem(int position) {
                // Every position can be swiped, with no check on message type.
                return true;
            }
        };

        new SwipeDeleteCallback(getContext(), swipeActions).attachToRecyclerView(messageList);
    }

    /**
     * Called from the delete subject with the message the view model picked for a swiped row.
     */
    protected void showRemoveDialog(InboxMessage message) {
        AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(getContext());
        builder.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_delete));
        builder.setIconColor(ContextCompat.getColor(getContext(), R.color.ic_light));
        builder.setIconColor(ContextCompat.getColor(getContext(), R.color.dialog_attention));
        builder.setTitle(getString(R.string.remove_inbox_message_title));
        builder.setDescription(getString(R.string.remove_inbox_message_desc));
        builder.setPositiveText(R.string.remove);
        builder.setNegativeText(R.string.cancel);
        // Both buttons report back with the same message, so the view model learns the outcome
        // either way.
        builder.setPositiveListener((dialog, which) -> {
            ((HondaInboxViewModel) getViewModel()).removeMessage(message);
        });
        builder.setNegativeListener((dialog, which) -> {
            ((HondaInboxViewModel) getViewModel()).dismissRemoving(message);
        });
        builder.show();
    }
}
